package fr.pcsoft.wdjava.framework.poo;

/** An object of the language that the runtime may build by reflection. */
public interface Instantiable
{
}
