/*
 * Builds a TextView, and initialises a text zone from a string, a flag, three integers and a
 * TextStyler.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.laf.texte.TextStyler;

interface ZoneTexteBuilder {
    void initialiserZone(String s, boolean flag, int i, int j, TextStyler textstyler, int k);

    TextView creerTextView();
}
