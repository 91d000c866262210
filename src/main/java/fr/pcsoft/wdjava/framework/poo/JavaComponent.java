package fr.pcsoft.wdjava.framework.poo;

/** An object of the language backed by a plain Java object. */
public interface JavaComponent
{
}
