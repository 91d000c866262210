package fr.pcsoft.wdjava.framework;

/** What an array can copy its content from (WDTableauAbstrait.copierTableau). */
public interface WDTableauSource
{
}
