package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.poo.ObjetPOO;

import java.lang.reflect.Field;
import java.util.Comparator;

class MultiFieldComparator implements Comparator<WDObjet>
{
	private Field [] fields;
	private boolean [] sens;
	private int indice;
	private Field champEnCours;
	private boolean sensEnCours;
	
	public MultiFieldComparator(Field[] pi_champs, boolean[] pi_sens)
	{
		fields = pi_champs;
		sens = pi_sens;
		champEnCours = fields[0];
		sensEnCours = sens[0];
	}

	public int compare(WDObjet pi_objetTableau1, WDObjet pi_objetTableau2)
	{
		int resultatComparaison = 0;
		try
		{
			// Récupère les objets à tester
			WDObjet valeur1 = (WDObjet) champEnCours.get(pi_objetTableau1.checkType(ObjetPOO.class));
			WDObjet valeur2 = (WDObjet) champEnCours.get(pi_objetTableau2.checkType(ObjetPOO.class));
			
			if (valeur1.opEgal(valeur2))
			{
				//si les 2 objets sont égaux, on fait la comparaison sur l'element suivant
				//seulement si il reste des champs à comparer
				if ((indice<fields.length-1) )
				{
					// on passe au champ suivant
					indice++;
					champEnCours = fields[indice];
					// mais si celui-ci est null, on avance encore
					while (champEnCours == null && (indice<fields.length-1))
					{
						indice++;
						champEnCours = fields[indice];
					}
					sensEnCours = sens[indice];
					resultatComparaison = compare(pi_objetTableau1, pi_objetTableau2);
				}
				// on revient au premier champ pour la comparaison suivante
				indice = 0;
				champEnCours = fields[0];
				sensEnCours = sens[0];
			}
			else
			{
				if (valeur1.opSup(valeur2) == sensEnCours)
				{
					resultatComparaison = 1;
				}
				else
				{
					resultatComparaison = -1;
				}
			}
		}
		catch (IllegalAccessException exc)
		{
		}
		return resultatComparaison;
	}
}
