package fr.pcsoft.wdjava.framework.poo;

/** Marks a generated class whose methods run on the current instance of the execution context. */
public interface ObjectContext
{
}
