/*
 * Backs a repeating zone with an ArrayAdapter of ElementRepete obtained from the zone and maps the
 * ModeleBase operations onto it. Before changes that can shift rows, it stops any edit in progress
 * so that the edited cell is not left pointing at another row.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.zr.ModeleBase;

import java.util.Comparator;

class ModeleZoneRepetee extends ModeleBase {

    private final ArrayAdapter<ElementRepete> modele;
    final WDZoneRepetee zoneRepetee;

    ModeleZoneRepetee(WDZoneRepetee wdzonerepetee) {
        zoneRepetee = wdzonerepetee;
        modele = zoneRepetee.creerModeleInterne();
    }

    @Override
    public int taille() {
        return modele.getCount();
    }

    @Override
    public Object get(int i) {
        return modele.getItem(i);
    }

    @Override
    public void ajouter(Object obj) {
        modele.add((ElementRepete) obj);
    }

    @Override
    public void inserer(Object obj, int i) {
        // A plain insert ends editing only in horizontal zones.
        if (zoneRepetee.isHorizontale() && zoneRepetee.isEnEdition())
            zoneRepetee.gestionnaireEdition.stopEdition();
        modele.insert((ElementRepete) obj, i);
    }

    // Remplace l'élément à l'indice donné, sans notification si notifier est faux
    @Override
    public void inserer(Object obj, int i, boolean notifier) {
        // Acts as a replacement: the new element goes in at i, and the one pushed to i+1 is
        // removed. For example, [A,B,C] with X at 1 becomes [A,X,B,C] and then [A,X,C]. Adapter
        // notifications stay off for both steps when notifier is false.
        if (!notifier)
            modele.setNotifyOnChange(false);
        try {
            modele.insert((ElementRepete) obj, i);
            ElementRepete elementrepete = modele.getItem(i + 1);
            if (elementrepete != null)
                modele.remove(elementrepete);
        } finally {
            // Runs in finally so the adapter always notifies again after this call, even if insert
            // or remove throws.
            if (!notifier)
                modele.setNotifyOnChange(true);
        }
    }

    @Override
    public void trier(Comparator comparator) {
        modele.sort(comparator);
    }

    @Override
    public void vider() {
        // Editing is stopped before the base state is reset and the adapter is cleared.
        if (zoneRepetee.isEnEdition())
            zoneRepetee.gestionnaireEdition.stopEdition();
        super.vider();
        modele.clear();
    }

    @Override
    public void supprimer(int i) {
        // The edited cell's index is a view index, so it is converted to a model index before
        // being compared with i. Horizontal zones stop editing on any deletion.
        if (zoneRepetee.isEnEdition() 
                && (zoneRepetee.convertirIndiceVueVersModele(zoneRepetee.gestionnaireEdition.getIndiceCelluleEnEdition()) == i || zoneRepetee
                        .isHorizontale()))
            zoneRepetee.gestionnaireEdition.stopEdition();
        modele.remove(modele.getItem(i));
    }

    @Override
    public void notifierChangement(int i, int j) {
        // The i and j range is ignored; the whole adapter is refreshed.
        modele.notifyDataSetChanged();
    }

    @Override
    public void nettoyer() {
    }

    @Override
    public Object getModele() {
        return modele;
    }
}
