package fr.pcsoft.wdjava.framework.poo;

/** Marks a class whose instances are used as they are, without a WDInstance around them. */
public interface DirectInstance
{
}
