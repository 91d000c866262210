package fr.pcsoft.wdjava.framework.ihm;

/** A control whose value persists. */
public interface PersistableControl extends PersistableObject
{
}
