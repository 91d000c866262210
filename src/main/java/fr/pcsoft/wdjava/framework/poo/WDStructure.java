package fr.pcsoft.wdjava.framework.poo;

/** A structure: a class whose objects are copied by value, arrays included. */
public abstract class WDStructure extends WDClasse
{
}
