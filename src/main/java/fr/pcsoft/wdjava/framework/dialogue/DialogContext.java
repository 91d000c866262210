package fr.pcsoft.wdjava.framework.dialogue;

/** The window a dialog box is shown over. */
public interface DialogContext
{
}
