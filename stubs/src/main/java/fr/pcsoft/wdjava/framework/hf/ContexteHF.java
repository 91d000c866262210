// Stand-in for the HF database engine, which this app does not ship: only the members the runtime calls.
package fr.pcsoft.wdjava.framework.hf;

/** The database context of a thread. */
public class ContexteHF
{
}
