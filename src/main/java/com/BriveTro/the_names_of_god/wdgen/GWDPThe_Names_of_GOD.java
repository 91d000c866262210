/*
 * Sets up an Android app that shows names of God in French or English. It registers four windows,
 * creates four shared global variables, declares its image resources and returns fixed identity
 * and screen values to the framework base class. Loading the class builds the single static
 * project instance, and its constructor registers each window under a string name. The nested
 * launcher drives startup: init passes the project name and type to initialiserProjet, and run
 * opens the window registered as FEN_Langue. The initProjet override fills two parallel 16-entry
 * text tables, one per language, plus an integer and a string global that other code reaches by
 * name.
 */
package com.BriveTro.the_names_of_god.wdgen;

import com.BriveTro.the_names_of_god.R;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * The single project class. Windows live in instance fields created once per instance, and the
 * four globals are static fields, so every window reads the same values through this class
 * whichever instance is current.
 */
public class GWDPThe_Names_of_GOD extends WDProjet
{
	/**
	 * Starts out holding the shared WDVarNonAllouee.ref marker and is only replaced by a WDEntier
	 * in initProjet. Code that reads it before initProjet has run gets the marker, not an integer.
	 */
	public static WDObjet vWD_gIdDuNom = WDVarNonAllouee.ref ; /*GLOBALE*/
	/**
	 * Starts as the unallocated marker and becomes a WDChaineU in initProjet. It is registered
	 * under the name gChoixDeLangue, so code that looks it up by that name and code that uses this
	 * field reach the same object.
	 */
	public static WDObjet vWD_gChoixDeLangue = WDVarNonAllouee.ref ; /*GLOBALE*/
	/**
	 * The French table of names. initProjet fills it, and its entries run in the same order as the
	 * English table below. Any index taken from one table therefore picks the same name in the
	 * other.
	 */
	public static WDObjet vWD_gTableDeNomFrancais = WDVarNonAllouee.ref ; /*GLOBALE*/
	/**
	 * The English counterpart of the French table. It has the same 16 names in the same order: the
	 * sixth entry is Yahvé Jiréh in French and Yahweh Jireh in English. It is registered under
	 * gTableDeNomEnglais.
	 */
	public static WDObjet vWD_gTableDeNomEnglais = WDVarNonAllouee.ref ; /*GLOBALE*/
	
	/**
	 * Java runs static initializers in textual order, so this instance is built after the four
	 * globals above already hold the unallocated marker, and before the static block below calls
	 * methods on it. Moving this line below the static block would make that block use a null
	 * reference.
	 */
	public static GWDPThe_Names_of_GOD ms_Project = new GWDPThe_Names_of_GOD() ;
	
	/**
	 * Each window object is created as an instance field initializer. Java runs these after
	 * super() returns and before the rest of the constructor body, so all four are non-null by the
	 * time they are passed to ajouterFenetre.
	 */
	public GWDFFEN_DefinitionNom mWD_FEN_DefinitionNom = new GWDFFEN_DefinitionNom() ;
	public GWDFFEN_Home mWD_FEN_Home = new GWDFFEN_Home() ;
	public GWDFFEN_Auteur mWD_FEN_Auteur = new GWDFFEN_Auteur() ;
	public GWDFFEN_Langue mWD_FEN_Langue = new GWDFFEN_Langue() ;
	
	/**
	 * Runs once when the class is loaded, right after ms_Project exists. It configures that shared
	 * instance, not any other instance made later with the public constructor.
	 */
	static
	{
		// Passes two one-element int arrays and a count of 1 to setLangueProjet. The array lengths
		// and the last argument agree at one entry each, so any edit to one of them has to keep
		// the other two in step.
		ms_Project.setLangueProjet( new int[] { 1 }, new int[] { 0 }, 1 ) ;
		// Passes an empty array, so no procedure collection names are declared for this project.
		ms_Project.setNomCollectionProcedure( new String[] {  } ) ;
	}
	
	/**
	 * Registers each window with the base class under a fixed string key. These keys are how the
	 * framework finds a window by name, for example the FEN_Langue key that the launcher passes to
	 * lancerProjet.
	 */
	public GWDPThe_Names_of_GOD()
	{
		super() ;
		
		// Each key string matches the field's class name minus the GWDF prefix. A window opened by
		// name only resolves if its key is registered here, so renaming a key means also changing
		// every caller that passes it, including the launcher's run method.
		ajouterFenetre( "FEN_DefinitionNom", mWD_FEN_DefinitionNom ) ;
		ajouterFenetre( "FEN_Home", mWD_FEN_Home ) ;
		ajouterFenetre( "FEN_Auteur", mWD_FEN_Auteur ) ;
		ajouterFenetre( "FEN_Langue", mWD_FEN_Langue ) ;
	}
	
	/**
	 * Typed accessor for the definition window. Like the other three getters, it calls
	 * verifierOuverte on the stored object and then returns that same object. Every caller
	 * therefore goes through that step and gets the one instance held by this project, never a
	 * fresh window.
	 */
	public GWDFFEN_DefinitionNom getFEN_DefinitionNom()
	{
		// This call comes before the return, so whatever verifierOuverte does takes effect before
		// the caller can touch the window. If it throws, the caller gets no reference at all.
		mWD_FEN_DefinitionNom.verifierOuverte() ;
		return mWD_FEN_DefinitionNom ;
	}
	
	/**
	 * Same pattern as getFEN_DefinitionNom: calls verifierOuverte on the home window and then
	 * returns the field unchanged.
	 */
	public GWDFFEN_Home getFEN_Home()
	{
		mWD_FEN_Home.verifierOuverte() ;
		return mWD_FEN_Home ;
	}
	
	/**
	 * Same pattern again for the author window: first verifierOuverte, then the stored field is
	 * returned.
	 */
	public GWDFFEN_Auteur getFEN_Auteur()
	{
		mWD_FEN_Auteur.verifierOuverte() ;
		return mWD_FEN_Auteur ;
	}
	
	/**
	 * Accessor for the language window, the one the launcher opens first. It follows the same
	 * verifierOuverte-then-return pattern.
	 */
	public GWDFFEN_Langue getFEN_Langue()
	{
		mWD_FEN_Langue.verifierOuverte() ;
		return mWD_FEN_Langue ;
	}
	
	/**
	 * Replaces the four unallocated markers with real values and registers each one under a string
	 * name. Each global is assigned to its static field before registration, so the field and the
	 * registered entry refer to the same object.
	 */
	@Override
	public void initProjet()
	{
		// A fresh WDEntier, whatever its initial value is, replaces the marker. Calling initProjet
		// again would swap in a new object, and any code still holding the old one would no longer
		// see updates.
		vWD_gIdDuNom = new WDEntier() ;
		ajouterVariableGlobale("gIdDuNom", vWD_gIdDuNom );
		// A new WDChaineU is created with no argument, so whatever language choice other code
		// stores in it starts from that object's default state.
		vWD_gChoixDeLangue = new WDChaineU() ;
		ajouterVariableGlobale("gChoixDeLangue", vWD_gChoixDeLangue );
		// Creates the French table with the constructor arguments 1, {0}, 0 and 16, then fills it
		// with setValeur on the next statement. The English table is built with the same
		// arguments, and keeping the two calls identical keeps the two tables in the same shape.
		vWD_gTableDeNomFrancais = new WDTableauSimple( 1, new int[] { 0 }, 0, 16 ) ;
		// Fills the table from a WDSerie of 16 WDChaineU entries. The first entry splits on tabs
		// into eight fields: name, a short rendering, a longer rendering, usage notes, "Aucun",
		// the Greek equivalent with its gloss, the meaning text, and the verse references. Some
		// names end with a space before their tab (El Elyon) and others do not (Adonaï), so any
		// comparison on names should trim. Several fields contain CR LF pairs, quote characters or
		// non-breaking spaces, so splitting an entry on line breaks instead of tabs would cut it
		// in the wrong places.
		vWD_gTableDeNomFrancais.setValeur( new WDSerie( new WDObjet[] { 
			new WDChaineU("Adona\u00ef\tSeigneur, Ma\u00eetre\tSeigneur, Ma\u00eetre\tDans l'Ancien Testament Adona\u00ef est utilis\u00e9 434 fois. Il ya des utilisations lourdes de Adona\u00ef dans Isa\u00efe ( par exemple, Adona\u00ef Yahv\u00e9 ). Il est utilis\u00e9 200 fois dans Ez\u00e9chiel seul et appara\u00eet 11 fois dans Daniel chapitre 9. Adona\u00ef apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 15:02 .\tAucun\tkurios - Seigneur, Ma\u00eetre\tAdonai est parall\u00e8le verbal de Yahweh et Yahweh. Adona\u00ef est pluriel; le singulier est adon. En r\u00e9f\u00e9rence \u00e0 Dieu au pluriel Adona\u00ef est utilis\u00e9. Lorsque le singulier adon est utilis\u00e9, il se r\u00e9f\u00e8re g\u00e9n\u00e9ralement \u00e0 un seigneur humain. Adon est utilis\u00e9 215 fois pour d\u00e9signer les hommes. Parfois dans l'\u00c9criture et surtout dans les Psaumes, le singulier adon est utilis\u00e9 pour se r\u00e9f\u00e9rer \u00e0 Dieu comme bien ( cf. Exode 34:23 ). Pour \u00e9viter de contrevenir \u00e0 la commandement \u00abTu ne prendras point le nom de l'\u00c9ternel, ton Dieu, en vain\u00bb ( Exode 20:07 ), parfois Adona\u00ef a \u00e9t\u00e9 utilis\u00e9 comme un substitut \u00e0 Yahweh (YHWH). Adona\u00ef peut \u00eatre traduit\r\nlitt\u00e9ralement par \u00abmes seigneurs \u00bb(\u00e0 la fois pluriel et possessive).\tGen\u00e8se 15:02 ; Gen\u00e8se 15:08 ; Gen\u00e8se 18:03 ; Gen\u00e8se 18:27 ; Gen\u00e8se 18:30; Gen\u00e8se 18:31 ; Gen\u00e8se 18:32 ; Gen\u00e8se 20:04 ; Exode 04:10 ; Exode 04:13 ; Exode 05:22 ; Exode 15:17 ; Exode 34:9 ; Nombres 14:17 ; Deut\u00e9ronome 03:24 ; Deut\u00e9ronome 09:26; Josu\u00e9 07:07 ; Josu\u00e9 07:08 ; Juges 06:15 ; Juges 06:22 ; Juges 13:08 ; Juges 16:28 ; 2 Samuel 7:18 ; 2 Samuel 7:19 ; 2 Samuel 7:20 ; 2 Samuel 7:28 ; 2 Samuel 7:29 ; 1 Rois 02:26 ; 1 Rois 03:10 ; 1 Rois 08:53 ; 1 Rois 22:06 ; 2 Rois 07:06 ; 2 Rois 19:23 ; Esdras 10:03 ; N\u00e9h\u00e9mie 01:11 ; N\u00e9h\u00e9mie 04:14 ; Job 28:28 ; Psaumes 02:04 ; Psaumes 16:02 ; Psaumes 22:30 ; Psaumes 35:17 ; Psaumes 35:22 ; Psaumes 35:23 ; Psaumes 37:13 ; Psaumes 38:9 ; Psaumes 38:15 ; Psaumes 38:22 ; Psaumes 39:7 ; Psaumes 40:17 ; Psaumes 44:23 etc."),
			new WDChaineU("El Elyon \tLe Dieu Tr\u00e8s-Haut\tLe Dieu Tr\u00e8s-Haut\tDans l'Ancien Testament El Elyon est utilis\u00e9 28 fois. Il est utilis\u00e9 19 fois dans les Psaumes. El Elyon apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 14:18 \tAucun\tho theos ho hupsistos - le Dieu Tr\u00e8s-Haut\tEl est un nom qui est traduit par \u00abDieu\u00bb et peut \u00eatre utilis\u00e9 en conjonction avec d'autres mots pour d\u00e9signer les diff\u00e9rents aspects du caract\u00e8re de Dieu. Elyon signifie litt\u00e9ralement \"Tr\u00e8s-Haut\" et est utilis\u00e9 \u00e0 la fois comme adjectif et pratiquement tout au long de l'Ancien Testament. Il exprime l'extr\u00eame souverainet\u00e9 et la majest\u00e9 de Dieu et Sa plus haute pr\u00e9\u00e9minence. Lorsque les deux mots sont combin\u00e9s - El Elyon - il peut \u00eatre traduit comme \"le Dieu le plus exalt\u00e9.\" (Psaumes 57:2 )\tGen\u00e8se 14:18 ; Gen\u00e8se 14:19 ; Gen\u00e8se 14:20 ; Gen\u00e8se 14:22 ; Psaumes 57:2 ; Psaumes 78:35"),
			new WDChaineU("El Olam \tLe Dieu \u00e9ternel\tLe Dieu \u00e9ternel, le Dieu d'\u00e9ternit\u00e9, Dieu de l'univers, l\u2019Ancien des jours\tEl Olam apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 21:33\tAucun\t[ho] theos [ho] ai\u00f4nios - le Dieu \u00e9ternel\tEl est un nom qui est traduit par \u00abDieu\u00bb et peut \u00eatre utilis\u00e9 en conjonction avec d'autres mots pour d\u00e9signer les diff\u00e9rents aspects du caract\u00e8re de Dieu. Olam est tir\u00e9 du mot racine 'lm (qui signifie \u00ab\u00e9ternit\u00e9\u00bb). Olam signifie litt\u00e9ralement \u00ab\u00e0 jamais\u00bb, \u00ab\u00e9ternit\u00e9\u00bb, ou \u00ab\u00e9ternelle\u00bb. Lorsque les deux mots sont combin\u00e9s - El Olam - il peut \u00eatre traduit par \u00abL'\u00c9ternel Dieu\u00bb\tGen\u00e8se 21:33 ; J\u00e9r\u00e9mie 10:10 ; Esa\u00efe 26:4"),
			new WDChaineU("El Shaddai \tSeigneur Dieu Tout-Puissant\tLe Tout-suffisant, Seigneur Dieu Tout-Puissant\tDans l'Ancien Testament El Shaddai est utilis\u00e9 7 fois. El Shaddai apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 17:01\tAucun\ttheou saddai - Dieu Shaddai; pantokrat\u00f4r (pour Shaddai) - le Tout-Puissant\tEl est un nom qui est traduit par \u00abDieu\u00bb et peut \u00eatre utilis\u00e9 en conjonction avec d'autres mots pour d\u00e9signer les diff\u00e9rents aspects du caract\u00e8re de Dieu. Parmi ces noms additionnels il y a Shaddai qui d\u00e9rive d'un mot h\u00e9breux signifiant \"sein, poitrine, mamelle\" (d'autres chercheurs pensent que le nom est d\u00e9riv\u00e9 d'un mot akkadien \u0160adu, qui signifie \u00abmontagne\u00bb, sugg\u00e9rant la force et la puissance). Il s'agit de Dieu compl\u00e8tement nourrissant, satisfaisant, qui fourni \u00e0 Son peuple tous leurs besoins comme une m\u00e8re \u00e0 son enfant. Connect\u00e9 avec le mot de Dieu, El, ce nom repr\u00e9sente un Dieu qui donne librement la nourriture et la b\u00e9n\u00e9diction, Il est notre pourvoyeur par excellence.\tGen\u00e8se 17:01 ; Gen\u00e8se 28\r\n:3; Gen\u00e8se 35:11 ; Gen\u00e8se 43:14 ; Gen\u00e8se 48:3"),
			new WDChaineU("Elohim \tDieu\tDieu, juge, Cr\u00e9ateur\tDans l'Ancien Testament Elohim est utilis\u00e9 plus de 2000 fois. Elohim apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 01:01\tAucun\ttheos - le mot grec standard pour d\u00e9signer un dieu, \u00ab\u00a0un \u00eatre transcendant qui exerce un contr\u00f4le extraordinaire dans les affaires humaines ou qui est responsable des dons et avantages exceptionnels\u00bb (BDAG). Il se r\u00e9f\u00e8re sp\u00e9cifiquement au Dieu monoth\u00e9iste d'Isra\u00ebl.\tElohim est traduit par \u00abDieu\u00bb. La d\u00e9rivation du nom Elohim est discutable pour la plupart des chercheurs. Certains pensent qu'il provient de '\u00eal qui, \u00e0 son tour, provient de la racine du mot, 'wl (qui signifie \u00abfort\u00bb). D'autres pensent que Dieu est d\u00e9riv\u00e9 de deux autres racines: ' lh (qui signifie \u00abdieu\u00bb) en conjonction avec\u00a0'el\u00f4ah (qui signifie \u00abpeur\u00bb). Et d'autres encore supposent que les deux mots '\u00eal\u00a0et Elohim viennent 'eloah.\t\"Gen\u00e8se 02:04 ; Gen\u00e8se 02:05 ; Gen\u00e8se 02:07 ; Gen\u00e8se 02:08 ; Gen\u00e8se 02:09 ; Gen\u00e8se 02:15 ; Gen\u00e8se 02:16 ; Gen\u00e8se 02:18 ; Gen\u00e8se 02:\r\n19 ; Gen\u00e8se 02:21 ; Gen\u00e8se 02:22 ; Gen\u00e8se 03:01 ; Gen\u00e8se 03:08 ; Gen\u00e8se 03:09 ; Gen\u00e8se 03:13 ; Gen\u00e8se 03:14 ; Gen\u00e8se 03:21 ; Gen\u00e8se 03:22 ; Gen\u00e8se 03:23 ; Gen\u00e8se 04:01 ; Gen\u00e8se 04:03 ; Gen\u00e8se 04:04 ; Gen\u00e8se 04:06 ; Gen\u00e8se 04:09 ; Gen\u00e8se 04:13 ; Gen\u00e8se 04:15 ; Gen\u00e8se 04:16 ; Gen\u00e8se 04:26 ; Gen\u00e8se 05:29 ; Gen\u00e8se 06:03 ; Gen\u00e8se 06:05 ; Gen\u00e8se 06:06 ; Gen\u00e8se 06:07 ; Gen\u00e8se 06:08 ; Gen\u00e8se 07:01 ; Gen\u00e8se 07:05 ; Gen\u00e8se 07:16 ; Gen\u00e8se 08:20 ; Gen\u00e8se 08:21 ; Gen\u00e8se 09:26 ; Gen\u00e8se 10:09 ; Gen\u00e8se 11:05 ; Gen\u00e8se 11:06 ; Gen\u00e8se 11:08 ; Gen\u00e8se 11:09 ; Gen\u00e8se 12:01 ; Gen\u00e8se 12:04 ; Gen\u00e8se 12:07 ; Gen\u00e8se 12:08 ; Gen\u00e8se 12:17 etc."),
			new WDChaineU("Yahv\u00e9 Jir\u00e9h \tLe Seigneur pourvoira\tLe Seigneur pourvoira\tDans l'Ancien Testament Yahv\u00e9-Jireh est utilis\u00e9 une seule fois dans Gen\u00e8se 22:14\tAucun\tkurios eiden - le Seigneur a vu\tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Yahv\u00e9-Jireh est un nom symbolique donn\u00e9 au mont Morija par Abraham pour comm\u00e9morer l\u2019intervention de Dieu dans le sacrifice d'Isaac en fournissant un substitut pour le sacrifice imminent de son fils.\tGen\u00e8se 22:14 "),
			new WDChaineU("Yahv\u00e9 Mekoddishkem \tLe Seigneur qui vous sanctifie\tLe Seigneur qui vous sanctifie, Le Seigneur qui rend saint\tDans l'Ancien Testament Yahv\u00e9 Mekoddishkem est utilis\u00e9 2 fois. Yahv\u00e9 Mekoddishkem apparait la premi\u00e8re fois dans le livre d\u2019Exode 31:13\tYahv\u00e9 M'kaddesh\tkurios ho hagiaz\u00f4n humas - le Seigneur que vous sanctifie\tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Mekoddishkem d\u00e9rive du mot h\u00e9breu q\u00e2dash qui signifie \u00absanctifier\u00bb, \u00absaint\u00bb ou \u00abconsacrer\u00bb. La sanctification est la s\u00e9paration d'un objet ou d'une personne pour \u00eatre d\u00e9dier \u00e0 la Saintet\u00e9. Lorsque les deux mots sont combin\u00e9s - Yahv\u00e9 Mekoddishkem - il peut \u00eatre traduit par \"Le Seigneur qui vous met \u00e0 part.\"\tExode 31:13 ; L\u00e9vitique 20:08"),
			new WDChaineU("Yahv\u00e9 Nissi \tLe Seigneur ma banni\u00e8re\tLe Seigneur ma banni\u00e8re, Le Seigneur Mon Miracle\tDans l'Ancien Testament Yahv\u00e9-Nissi est utilis\u00e9 qu'une seule fois dans Exode 17:15\tYahv\u00e9 Nisi; Yahwehnissi\tkurios kataphug\u00ea mou - le Seigneur est mon refuge\tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. le mot Nes (n\u00eas), \u00e0 partir duquel Nissi d\u00e9riv\u00e9, signifie \u00abbanni\u00e8re\u00bb en h\u00e9breu. Dans Exode 17:15 , Mo\u00efse, tout en reconnaissant que le Seigneur \u00e9tait la banni\u00e8re d'Isra\u00ebl en vertu de laquelle ils ont battu les Amal\u00e9cites, construit un autel nomm\u00e9 Yahv\u00e9-Nissi (le Seigneur notre banni\u00e8re). Nes est parfois traduit comme une perche avec un insigne marqu\u00e9 dessus. Dans une bataille de nations oppos\u00e9es, chacune des nations dirigerait son propre drapeau sur un poteau \u00e0 sa pr\r\nopre ligne de devant. Ceci devait donner \u00e0 leurs soldats un sentiment d'espoir et un point focal. C'est ce que Dieu est pour nous: une banni\u00e8re d'encouragement pour nous donner un espoir et un point de rep\u00e8re.\tExode 17:15 "),
			new WDChaineU("Yahv\u00e9 Qanna \tDieu jaloux\tJaloux, Z\u00e9l\u00e9\tDans l'Ancien Testament Qanna est utilis\u00e9 6 fois. Qanna apparait la premi\u00e8re fois dans le livre d\u2019Exode 20:05 \tKanna\tZ\u00e9lote - jaloux\tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Qanna est traduit par \u00abjaloux\u00bb, \u00abz\u00e9l\u00e9\u00bb, ou \u00abenvie\u00bb. Le sens fondamental concerne une relation de mariage. Dieu est repr\u00e9sent\u00e9 comme le mari d'Isra\u00ebl; Il est un Dieu jaloux, qui veut tous nos \u00e9loges pour lui seul et personne d'autre. (cf. Exode 34:14 )\tExode 20:05 ; Exode 34:14 ; Deut\u00e9ronome 4:24 ; Deut\u00e9ronome 5:09 ; Deut\u00e9ronome 06:15"),
			new WDChaineU("Yahv\u00e9-Raah \tLe Seigneur mon berger\tLe Seigneur mon berger\tDans l'Ancien Testament Yahv\u00e9-Raah (Le Seigneur mon berger) est utilis\u00e9 dans le Psaume 23 .\tYahv\u00e9 Rohi; Yahv\u00e9 Ro'eh\tkurios poimainei me - le Seigneur mon guide (en tant que berger)\tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. le terme R\u00f4'eh dont Raah d\u00e9riv\u00e9, signifie \"berger\" en h\u00e9breu. Un berger est celui qui nourrit ou conduit son troupeau dans le p\u00e2turage (Eze 34:11-15). Une traduction \u00e9tendue de ce mot \u00ab\u00a0rea'\u00bb est \u00abami\u00bb ou \u00abcompagnon\u00bb. Cela indique l'intimit\u00e9 que Dieu d\u00e9sire entre Lui et son peuple. Lorsque les deux mots sont combin\u00e9s - Yahv\u00e9 Raah - il peut \u00eatre traduit par \"Le Seigneur, mon ami.\"\tGen\u00e8se 48:15 ; Gen\u00e8se 49:24 ; Psaumes 23:01 ; Psaumes 80:1"),
			new WDChaineU("Yahv\u00e9 Rapha \tLe Seigneur qui gu\u00e9rit\tLe Seigneur qui gu\u00e9rit\tDans l'Ancien Testament Yahv\u00e9 Rapha- (Le Seigneur qui gu\u00e9rit) est utilis\u00e9 dans Exode 15:26\tYahv\u00e9-Roph\u00e9; Yahv\u00e9 Rophecha; Yahv\u00e9 Raphah\tkurios ho i\u00f4menos se - le Seigneur votre gu\u00e9risseur\t\"Yahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Rapha  signifie \u00ab restaurer \u00bb, \u00ab gu\u00e9rir \u00bb ou \u00ab rendre sain \u00bb en h\u00e9breu. Lorsque les deux mots sont combin\u00e9s - Yahv\u00e9 Rapha - il peut \u00eatre traduit par \u00abl'Eternel qui gu\u00e9rit\u00a0\u00bb. ( cf. J\u00e9r\u00e9mie 30:17 ; J\u00e9r\u00e9mie 03:22 ; Esa\u00efe 30:26 , Esa\u00efe 61:1 ; Psaumes 103:3 ). Yahv\u00e9 est le grand m\u00e9decin qui gu\u00e9rit les besoins physiques et \u00e9motionnels de son peuple.\tExode 15:26 "),
			new WDChaineU("Yahv\u00e9 Sabaoth \tLe Seigneur des arm\u00e9es\tL'Eternel des arm\u00e9es, Le Seigneur puissant\tYahweh\u00a0et Elohim combin\u00e9 \u00e0 Sabaoth revient plus de 285 fois dans la Bible. Il est le plus souvent utilis\u00e9 dans J\u00e9r\u00e9mie et Isa\u00efe. Yahweh Sabaoth apparait la premi\u00e8re fois dans le livre de 1 Samuel 01:03 \tAucun\tkurios saba\u00f4th - le Seigneur des arm\u00e9es (saba\u00f4th: Gr. translitt\u00e9ration de l\u2019h\u00e9breux \u00ab\u00a0arm\u00e9es\u00a0\u00bb)\tl'Eternel est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de l'Eternel est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Sabaoth signifie \"arm\u00e9es\". Yahweh Sabaoth peut \u00eatre traduit comme \"Le Seigneur des arm\u00e9es\" ( 1 Samuel 01:03 ). Ce nom d\u00e9signe sa souverainet\u00e9 universelle sur toutes les arm\u00e9es, \u00e0 la fois spirituelle et terrestre. Le Seigneur des arm\u00e9es est le roi de tous les cieux et la terre. ( Psaumes 24:9-10 ;  Psaumes 84:3 ; Esaie 06:05 )\r\n.\t1 Samuel 01:11 ; 1 Samuel 17:45 ; 2 Samuel 6:18 ; 2 Samuel 7:27 ; 1 Rois 19:14 ; 2 Rois 03:14 ; 1 Chroniques 11:09 ; Psaumes 24: 10 ; Psaumes 48:8 ; Psaumes 80:4 ; Psaumes 80:19 ; Psaumes 84:3 ; Esaie 01:24 ; Esaie 03:15 ; Esaie 05:16 ; Esaie 06:05 ; Esaie 09:19 ; Esaie 10: 26 ; Esaie 14:22 , J\u00e9r\u00e9mie 09:15 ; J\u00e9r\u00e9mie 48:1 ; Os\u00e9e 12:05 ; Amos 3:13 ; Mich\u00e9e 4:04 ; Nahum 3:05 ; Ag\u00e9e 2:06 ; Zacharie 01:03 ; Malachie 1: 6 ; habacuc 02h13 ;  Sophonie 02:09"),
			new WDChaineU("Yahv\u00e9 Shalom \tLe Seigneur est la paix\tLe Seigneur est la paix\tDans l'Ancien Testament Yahv\u00e9-Shalom est utilis\u00e9 une seule fois dans Juges 6:24 \tAucun\teir\u00ean\u00ea kuriou - la paix du Seigneur \tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Shalom est un d\u00e9riv\u00e9 de sh\u00e2l\u00eam\u00a0(qui signifie \u00ab\u00eatre complet\u00bb ou \u00abson audible\u00bb) Shalom est traduit par \u00abpaix\u00bb ou \u00ababsence de conflits.\u00bb  Yahv\u00e9-Shalom est le nom d'un autel construit par Gideon \u00e0 Ophra.\tJuges 6:24 "),
			new WDChaineU("Yahv\u00e9 Shamma\tLe Seigneur est l\u00e0\tLe Seigneur est l\u00e0\tDans l'Ancien Testament Yahv\u00e9 Shamma est utilis\u00e9 qu'une seule fois dans Ez\u00e9chiel 48:35 \tYahv\u00e9 Sammah\testai to onoma aut\u00eas - le nom de celui-ci\tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Shamma est d\u00e9riv\u00e9 du mot h\u00e9breu sham qui peut \u00eatre traduit comme \u00abl\u00e0\u00bb. Yahv\u00e9 Shamma est un nom symbolique pour la J\u00e9rusalem terrestre. Le nom indique que Dieu n'a pas abandonn\u00e9 J\u00e9rusalem, laiss\u00e9 en ruines, mais il y aura une restauration.\t\u00c9z\u00e9chiel 48:35 "),
			new WDChaineU("Yahv\u00e9 Tsidkenu \tLe Seigneur notre justice\tLe Seigneur notre justice\tDans l'Ancien Testament Yahv\u00e9 Tsidkenu est utilis\u00e9 2 fois. Yahv\u00e9 Tsidkenu apparait la premi\u00e8re fois dans le livre de Jer 23:06\tYahv\u00e9 Tzidkaynu; Yahv\u00e9 Tsidqenuw\tkuriou tou theou h\u00eam\u00f4n elal\u00easen pros h\u00eamas - le Seigneur notre Dieu nous a parl\u00e9\tYahv\u00e9 est traduit par \u00abl'existant\u00bb ou \u00abSeigneur\u00bb. Le sens principal de Yahv\u00e9 est d\u00e9riv\u00e9 du mot h\u00e9breu Havah signifie \u00ab\u00eatre\u00bb ou \u00abd'exister\u00bb. Il sugg\u00e8re \u00e9galement de \u00abdevenir\u00bb ou plus pr\u00e9cis\u00e9ment \u00ab\u00a0de se faire conna\u00eetre\u00a0\u00bb - ce qui d\u00e9signe un Dieu qui se r\u00e9v\u00e8le sans cesse. Le mot Tsedek, \u00e0 partir duquel Tsidkenu est d\u00e9riv\u00e9, signifie \u00ab\u00eatre rigide\u00a0\u00bb, \u00ab\u00a0\u00eatre droit\u00a0\u00bb ou \u00abjuste\u00bb en h\u00e9breu. Lorsque les deux mots sont combin\u00e9s - Yahv\u00e9 Tsidkenu - il peut \u00eatre traduit par \"Le Seigneur qui est notre justice.\"\tJ\u00e9r\u00e9mie 23:06 ; J\u00e9r\u00e9mie 33:16"),
			new WDChaineU("Yahv\u00e9 \tSeigneur, l'Eternel\tSeigneur, l'Eternel\tDans l'Ancien Testament Yahv\u00e9 est utilis\u00e9 6519 fois. Ce nom est utilis\u00e9 plus que tout autre nom de Dieu. Yahv\u00e9 apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 02:04\tYHWH, Yahv\u00e9\tkurios - Seigneur, Ma\u00eetre. despot\u00eas - Seigneur, Ma\u00eetre, d\u00e9signant la toute-puissance de Dieu (TDNT), despote, ma\u00eetre absolu\tYahv\u00e9 est le nom de Dieu promis. . Ce nom de Dieu qui (par la tradition juive) est trop saint pour voix, est en fait orthographi\u00e9 \"YHWH\" sans voyelles YHWH . est consid\u00e9r\u00e9 comme le T\u00e9tragramme (qui signifie simplement \"les quatre lettres\") YHWH vient des lettres h\u00e9bra\u00efques: Yod, Hay, Vav, Hay. Alors que YHWH apparait la premi\u00e8re fois dans le livre de Gen\u00e8se 2 , Dieu n'a pas lui-m\u00eame r\u00e9v\u00e8le que YHWH jusqu'\u00e0 Exode 3 . L'orthographe moderne \"Yahweh\" comprend les voyelles pour aider \u00e0 la prononciation. Beaucoup prononcer YHWH comme \"Yahweh\" ou \"Yahv\u00e9\". Nous ne savons plus pour certain la prononciation exacte. Au cours du troisi\u00e8me si\u00e8cle \r\nde notre \u00e8re, le peuple juif a cess\u00e9 de dire ce nom dans la crainte de contrevenir \u00e0 la commandement \"Tu ne prendras point le nom de l'\u00c9ternel, ton Dieu, en vain\u00bb ( Exode 20:07 ). \u00c0 la suite de cela, qu'Adona\u00ef est parfois un substitut de YHWH . Les noms compos\u00e9s suivants qui commencent par \u00abYHWH\u00bb ont \u00e9t\u00e9 montr\u00e9s \u00e0 l'aide \"Yahv\u00e9\". Cela est d\u00fb \u00e0 l'usage commun de \u00abYahv\u00e9\u00bb dans la version anglaise de ces noms compos\u00e9s dans les traductions en anglais au d\u00e9but de la Bible (par exemple, la Bible de Gen\u00e8ve, la version King James, etc.)\tGen\u00e8se 02:04 ; Gen\u00e8se 02:05 ; Gen\u00e8se 02:07 ; Gen\u00e8se 02:08 ; Gen\u00e8se 02:09 ; Gen\u00e8se 02:15 ; Gen\u00e8se 02:16 ; Gen\u00e8se 02:18 ; Gen\u00e8se 02:19 ; Gen\u00e8se 02:21 ; Gen\u00e8se 02:22 ; Gen\u00e8se 03:01 ; Gen\u00e8se 03:08 ; Gen\u00e8se 03:09 ; Gen\u00e8se 03:13 ; Gen\u00e8se 03:14 ; Gen\u00e8se 03:21 ; Gen\u00e8se 03:22 ; Gen\u00e8se 03:23 ; Gen\u00e8se 04:01 ; Gen\u00e8se 04:03 ; Gen\u00e8se 04:04 ; Gen\u00e8se 04:06 ; Gen\u00e8se 04:09 ; Gen\u00e8se 04:13 ; Gen\u00e8se 04:15 ; Gen\u00e8se 04:16 ; Gen\u00e8se 04:26 ; Gen\u00e8se 05:29 ; Gen\u00e8se 06:03; Gen\u00e8se 06:05\r\n; Gen\u00e8se 06:06 ; Gen\u00e8se 06:07 ; Gen\u00e8se 06:08 ; Gen\u00e8se 07:01 ; Gen\u00e8se 07:05 ; Gen\u00e8se 07:16 ; Gen 08:20 ; Gen\u00e8se 08:21 ; Gen\u00e8se 09:26 ; Gen\u00e8se 10:09 ; Gen\u00e8se 11:05 ; Gen\u00e8se 11:06 ; Gen\u00e8se 11:08 ; Gen\u00e8se 11:09 ; Gen\u00e8se 12:01 ; Gen\u00e8se 12:04 ; Gen\u00e8se 12:07 ; Gen\u00e8se 12:08 ; Gen\u00e8se 12:17 etc.")} ) ) ;
		// Registration comes after setValeur, so the table already holds all 16 entries when code
		// reaches it through the name gTableDeNomFrancais.
		ajouterVariableGlobale("gTableDeNomFrancais", vWD_gTableDeNomFrancais );
		// Built with the same four constructor arguments as the French table. Any change in shape
		// has to be made to both, or code that indexes both in parallel will disagree.
		vWD_gTableDeNomEnglais = new WDTableauSimple( 1, new int[] { 0 }, 0, 16 ) ;
		// The English entries follow the same tab-separated layout and the same order as the
		// French ones. The first entry has eight tab-separated fields, with "None" in the fifth
		// where the French one has "Aucun". Several reference fields here begin and end with a
		// literal double quote, so code that shows or splits them gets those quote characters as
		// part of the text. Adding or removing a name here without the same edit in the French
		// series would put the two tables out of step.
		vWD_gTableDeNomEnglais.setValeur( new WDSerie( new WDObjet[] { 
			new WDChaineU("Adonai\tLord, Master\tLord, Master\tIn the Old Testament Adonai occurs 434 times. There are heavy uses of Adonai in Isaiah (e.g., Adonai Yahweh). It occurs 200 times in Ezekiel alone and appears 11 times in Daniel Chapter 9. Adonai is first used in Gen 15:2\tNone\tkurios - Lord, Master\tAdonai is the verbal parallel to Yahweh and Yahweh. Adonai is plural; the singular is adon. In reference to God the plural Adonai is used. When the singular adon is used, it usually refers to a human lord. Adon is used 215 times to refer to men. Occasionally in Scripture and predominantly in the Psalms, the singular adon is used to refer to God as well (cf. Exd 34:23). To avoid contravening the commandment \"Thou shalt not take the name of the LORD thy God in vain\" (Exd 20:7), sometimes Adonai was used as a substitute for Yahweh (YHWH). Adonai can be translated literally as, \"my lords' \" (both plural and possessive).\t\"Genesis 15:02; Genesis 15:08; Genesis 18:03; Genesis 18:27; Genesis 18:30; Genesis 18:31\r\n; Genesis 18:32; Genesis 20:04; Exodus 4:10; Exodus 4:13; Exodus 5:22; Exodus 15:17; Exodus 34:9; numbers 14:17; Deuteronomy 3:24; Deuteronomy 9:26; Joshua 7:07; Joshua 7:08; Judges 6:15; Judges 6:22; Judges 13:08; Judges 16:28; 2 Samuel 7:18; 2 Samuel 7:19; 2 Samuel 7:20; 2 Samuel 7:28; 2 Samuel 7:29; 1 Kings 2:26; 1 Kings 3:10; 1 Kings 8:53; 1 Kings 22:06; 2 Kings 7:06; 2 Kings 19:23; Ezra 10:03; Nehemiah 1:11; Nehemiah 4:14; Job 28:28; Psalms 2:04; Psalms 16:02; Psalms 22:30; Psalms 35:17; Psalms 35:22; Psalms 35:23; Psalms 37:13; Psalms 38:9; Psalms 38:15; Psalms 38:22; Psalms 39:7; Psalms 40:17; Psalms 44:23 ... etc.\"" ), 
			new WDChaineU("El Elyon \tThe Most High God\tThe Most High God\tIn the Old Testament El Elyon occurs 28 times. It occurs 19 times in Psalms. El Elyon is first used in Gen 14:18\tNone\tho theos ho hupsistos - the God most high\tEl is another name that is translated as \"God\" and can be used in conjunction with other words to designate various aspects of God's character. Elyon literally means \"Most High\" and is used both adjectivally and substantivally throughout the Old Testament. It expresses the extreme sovereignty and majesty of God and His highest preeminence. When the two words are combined - El Elyon - it can be translated as \"the most exalted God.\"(Psalms 57:2)\t\"Genesis 14:18 ; Genesis 14:19 ; Genesis 14:20 ; Genesis 14:22 ; Psalms 57:2 ; Psalms 78:35 \"" ), 
			new WDChaineU("El Olam \tThe Everlasting God\tThe Everlasting God, The God of Eternity, The God of the Universe, The God of Ancient Days\tEl Olam is first used in Gen 21:33.\tNone\t[ho] theos [ho] ai\u00f4nios - the everlasting God\tEl is another name that is translated as \"God\" and can be used in conjunction with other words to designate various aspects of God's character. Olam derives from the root word 'lm (which means \"eternity\"). Olam literally means \"forever,\" \"eternity,\" or \"everlasting\". When the two words are combined - El Olam - it can be translated as \"The Eternal God.\"\t\"Genesis 21:33 ; Jeremiah 10:10 ; Isaiah 26:4 \"" ), 
			new WDChaineU("El Shaddai \tLord God Almighty\tAll-Sufficient One, Lord God Almighty\tIn the Old Testament El Shaddai occurs 7 times. El Shaddai is first used in Gen 17:1\tNone\ttheou saddai - God Shaddai; pantokrat\u00f4r (for Shaddai) - the Almighty\tEl is another name that is translated as \"God\" and can be used in conjunction with other words to designate various aspects of God's character. Another word much like Shaddai, and from which many believe it derived, is shad meaning \"breast\" in Hebrew (some other scholars believe that the name is derived from an Akkadian word \u0160adu, meaning \"mountain,\" suggesting strength and power). This refers to God completely nourishing, satisfying, and supplying His people with all their needs as a mother would her child. Connected with the word for God, El, this denotes a God who freely gives nourishment and blessing, He is our sustainer.\t\"Genesis 17:01 ; Genesis 28:3; Genesis 35:11 ; Genesis 43:14 ; Genesis 48:3 \"" ), 
			new WDChaineU("Elohim \tGod\tGod, Judge, Creator\tIn the Old Testament Elohim occurs over 2000 times. Elohim is first used in Gen 1:1\tNone\ttheos - the standard Greek word for god, \"a transcendent being who exercises extraordinary control in human affairs or is responsible for bestowal of unusual benefits\" (BDAG). It specifically refers to the monotheistic God of Israel.\tElohim is translated as \"God.\" The derivation of the name Elohim is debatable to most scholars. Some believe it derived from '\u00eal which, in turn, originates from the root word, 'wl (which means \"strong\"). Others think that Elohim is derived from another two roots: 'lh (which means \"god\") in conjunction with 'el\u00f4ah (which means \"fear\"). And still others presume that both '\u00eal and Elohim come from 'eloah.\t\"Genesis 02:04 ; Genesis 02:05 ; Genesis 02:07 ; Genesis 02:08 ; Genesis 02:09 ; Genesis 02:15 ; Genesis 02:16 ; Genesis 02:18 ; Genesis 02:19 ;Genesis 02:21 ; Genesis 02:22 ; Genesis 03:01 ; Genesis 03:08 ; Genesis 03:09 ; Genesis 03:13\r\n; Genesis 03:14 ; Genesis 03:21 ; Genesis 03:22 ; Genesis 03:23 ; Genesis 04:01 ; Genesis 04:03 ; Genesis 04:04 ; Genesis 04:06 ; Genesis 04:09 ; Genesis 04:13 ; Genesis 04:15 ; Genesis 04:16 ; Genesis 04:26 ; Genesis 05:29 ; Genesis 06:03 ; Genesis 06:05 ; Genesis 06:06 ; Genesis 06:07 ; Genesis 06:08 ; Genesis 07:01 ; Genesis 07:05 ; Genesis 07:16 ; Genesis 08:20 ; Genesis 08:21 ; Genesis 09:26 ; Genesis 10:09 ; Genesis 11:05 ; Genesis 11:06 ; Genesis 11:08 ; Genesis 11:09 ; Genesis 12:01 ; Genesis 12:04 ; Genesis 12:07 ; Genesis 12:08 ; Genesis 12:17 etc.\"" ), 
			new WDChaineU("Yahweh Jireh \tThe Lord Will Provide\tThe Lord Will Provide\tIn the Old Testament Yahweh-Jireh occurs only once in Gen 22:14\tNone\tkurios eiden - the Lord has seen\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Yahweh-Jireh is a symbolic name given to Mount Moriah by Abraham to memorialize the intercession of God in the sacrifice of Isaac by providing a substitute for the imminent sacrifice of his son\tGenesis 22:14 " ), 
			new WDChaineU("Yahweh Mekoddishkem \tThe Lord Who Sanctifies You\tThe Lord Who Sanctifies You, The Lord Who Makes Holy\tIn the Old Testament Yahweh Mekoddishkem occurs 2 times. Yahweh Mekoddishkem is first used in Exd 31:13\tYahweh M'kaddesh\tkurios ho hagiaz\u00f4n humas - the Lord that sanctifies you\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Mekoddishkem derives from the Hebrew word q\u00e2dash meaning \"sanctify,\" \"holy,\" or \"dedicate.\" Sanctification is the separation of an object or person to the dedication of the Holy. When the two words are combined - Yahweh Mekoddishkem - it can be translated as \"The Lord who sets you apart.\"\tExodus 31:13; Leviticus 20:08" ), 
			new WDChaineU("Yahweh Nissi \tThe Lord My Banner\tThe Lord My Banner, The Lord My Miracle\tIn the Old Testament Yahweh-Nissi occurs only once in Exd 17:15\tYahweh Nisi; Yahwehnissi\tkurios kataphug\u00ea mou - the Lord is my refuge\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Nes (n\u00eas), from which Nissi derived, means \"banner\" in Hebrew. In Exd 17:15, Moses, recognizing that the Lord was Israel's banner under which they defeated the Amalekites, builds an altar named Yahweh-Nissi (the Lord our Banner). Nes is sometimes translated as a pole with an insignia attached. In battle opposing nations would fly their own flag on a pole at each of their respective front lines. This was to give their soldiers a feeling of hope and a focal point. This is what God is to us: a banner of encourage\r\nment to give us hope and a focal point.\tExodus 17:15 " ), 
			new WDChaineU("Yahweh Qanna \tJealous\tJealous, Zealous\tIn the Old Testament Qanna occurs 6 times. Qanna is first used in Exd 20:5 \tKanna\tz\u00eal\u00f4t\u00eas - jealous\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Qanna is translated as \"jealous,\" \"zealous,\" or \"envy.\" The fundamental meaning relates to a marriage relationship. God is depicted as Israel's husband; He is a jealous God, wanting all our praise for Himself and no one else.  (cf. Exodus 34:14 )\"\t\"Exodus 20:05 ; Exodus 34:14 ; Deuteronomy 4:24 ; Deuteronomy 5:09 ; Deuteronomy 06:15 \"" ), 
			new WDChaineU("Yahweh-Raah \tThe Lord My Shepherd\tThe Lord My Shepherd\tIn the Old Testament Yahweh-Raah (The Lord my Shepherd) is used in Psalm 23\tYahweh Rohi; Yahweh Ro'eh\tkurios poimainei me - the Lord shepherds me\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. R\u00f4'eh from which Raah derived, means \"shepherd\" in Hebrew. A shepherd is one who feeds or leads his flock to pasture (Eze 34:11-15). An extend translation of this word, rea', is \"friend\" or \"companion.\" This indicates the intimacy God desires between Himself and His people. When the two words are combined - Yahweh Raah - it can be translated as \"The Lord my Friend.\"\t\"Genesis 48:15 ; Genesis 49:24 ; Psalms 23:01 ; Psalms 80:1 \"" ), 
			new WDChaineU("Yahweh Rapha \tThe Lord Who Heals\tThe Lord Who Heals\tIn the Old Testament Yahweh-Rapha (The Lord that Heals) is used in Exd 15:26\tYahweh-Rophe; Yahweh Rophecha; Yahweh Raphah\tkurios ho i\u00f4menos se - the Lord your healer\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Rapha (r\u00e2p\u00e2') means \"to restore\", \"to heal\" or \"to make healthful\" in Hebrew. When the two words are combined - Yahweh Rapha - it can be translated as \"Yahweh Who Heals.\" (cf. Jer 30:17; Jer 3:22; Isa 30:26; Isa 61:1; Psa 103:3). Yahweh is the Great Physician who heals the physical and emotional needs of His people.\tExodus 15:26 " ), 
			new WDChaineU("Yahweh Sabaoth \tThe Lord of Hosts\tThe Lord of Hosts, The Lord of Powers\tYahweh and Elohim occur with Sabaoth over 285 times. It is most frequently used in Jeremiah and Isaiah. Yahweh Sabaoth is first used in 1Sa 1:3\tNone\tkurios saba\u00f4th - the Lord of hosts (saba\u00f4th: Gr. transliteration of Heb. \"hosts\")\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Sabaoth (se b\u00e2'\u00f4t) means \"armies\" or \"hosts.\" Yahweh Sabaoth can be translated as \"The Lord of Armies\" (1Sa 1:3). This name denotes His universal sovereignty over every army, both spiritual and earthly. The Lord of Hosts is the king of all heaven and earth. (Psa 24:9-10; Psa 84:3; Isa 6:5).\t1Sa 1:11; 1Sa 17:45; 2Sa 6:18; 2Sa 7:27; 1Ki 19:14; 2Ki 3:14; 1Ch 11:9; Psa 24:10; Psa 48:8; Psa 80:4; Psa 80:19; Psa 84:3; Isa \r\n1:24; Isa 3:15; Isa 5:16; Isa 6:5; Isa 9:19; Isa 10:26; Isa 14:22; Jer 9:15; Jer 48:1; Hsa 12:5; Amo 3:13; Mic 4:4; Nah 3:5; Hag 2:6; Zec 1:3; Mal 1:6; Hab 2:13; Zep 2:9" ), 
			new WDChaineU("Yahweh Shalom \tThe Lord Is Peace\tThe Lord Is Peace\tIn the Old Testament Yahweh-Shalom occurs only once in Jdg 6:24\tNone\teir\u00ean\u00ea kuriou - peace of the Lord\tMeaning and Derivation: Yahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Shalom is a derivative of sh\u00e2l\u00eam (which means \"be complete\" or \"sound\") Shalom is translated as \"peace\" or \"absence from strife.\" Yahweh-Shalom is the name of an altar built by Gideon in Ophrah.\tJdg 6:24 " ), 
			new WDChaineU("Yahweh Shammah\tThe Lord Is There\tThe Lord Is There\tIn the Old Testament Yahweh Shammah occurs only once in Ezekiel 48:35 \tYahweh Samma\testai to onoma aut\u00eas - the name thereof\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Shammah is derived from the Hebrew word sham, which can be translated as \"there.\" Yahweh Shammah is a symbolic name for the earthly Jerusalem. The name indicates that God has not abandoned Jerusalem, leaving it in ruins, but that there will be a restoration.\tEzekiel 48:35 " ), 
			new WDChaineU("Yahweh Tsidkenu \tThe Lord Our Righteousness\tThe Lord Our Righteousness\tIn the Old Testament Yahweh Tsidkenu occurs 2 times. Yahweh Tsidkenu is first used in Jer 23:6\tYahweh Tzidkaynu; Yahweh Tsidqenuw\tkuriou tou theou h\u00eam\u00f4n elal\u00easen pros h\u00eamas - the Lord our God spoke to us\tYahweh is translated as \"The Existing One\" or \"Lord.\" The chief meaning of Yahweh is derived from the Hebrew word Havah meaning \"to be\" or \"to exist.\" It also suggests \"to become\" or specifically \"to become known\" - this denotes a God who reveals Himself unceasingly. Tsedek (tseh'-dek), from which Tsidkenu derived, means \"to be stiff,\" \"to be straight,\" or \"righteous\" in Hebrew. When the two words are combined - Yahweh Tsidkenu - it can be translated as \"The Lord Who is our Righteousness.\"\t\"Jeremiah 23:06 ; Jeremiah 33:16 \"" ), 
			new WDChaineU("Yahweh \tLord, Yahweh\tLord, Yahweh\tIn the Old Testament Yahweh occurs 6,519 times. This name is used more than any other name of God. Yahweh is first used in Gen 2:4\tYHWH, Yahweh\tkurios - Lord, Master despot\u00eas - Lord, Master, denoting the omnipotence of God (TDNT), despot, absolute ruler\tYahweh is the promised name of God. This name of God which (by Jewish tradition) is too holy to voice, is actually spelled \"YHWH\" without vowels. YHWH is referred to as the Tetragrammaton (which simply means \"the four letters\"). YHWH comes from the Hebrew letters: Yud, Hay, Vav, Hay. While YHWH is first used in Genesis 2, God did not reveal Himself as YHWH until Exodus 3. The modern spelling as \"Yahweh\" includes vowels to assist in pronunciation. Many pronounce YHWH as \"Yahweh\" or \"Yahweh.\" We no longer know for certain the exact pronunciation. During the third century A.D., the Jewish people stopped saying this name in fear of contravening the commandment \"Thou shalt not take the name of the LOR\r\nD thy God in vain\" (Exd 20:7). As a result of this, Adonai is occasionally a substitute for YHWH. The following compound names which start with \"YHWH\" have been shown using \"Yahweh.\" This is due to the common usage of \"Yahweh\" in the English of these compound names in the early English translations of the Bible (e.g., the Geneva Bible, the King James Version, etc.)\t\"Genesis 02:04 ; Genesis 02:05 ; Genesis 02:07 ; Genesis 02:08 ; Genesis 02:09 ; Genesis 02:15 ; Genesis 02:16 ; Genesis 02:18 ; Genesis 02:19 ; Genesis 02:21 ; Genesis 02:22 ; Genesis 03:01 ; Genesis 03:08 ; Genesis 03:09 ; Genesis 03:13 ; Genesis 03:14 ; Genesis 03:21 ; Genesis 03:22 ; Genesis 03:23 ; Genesis 04:01 ; Genesis 04:03 ; Genesis 04:04 ; Genesis 04:06 ; Genesis 04:09 ; Genesis 04:13 ; Genesis 04:15 ; Genesis 04:16 ; Genesis 04:26 ; Genesis 05:29 ; Genesis 06:03; Genesis 06:05 ; Genesis 06:06 ; Genesis 06:07 ; Genesis 06:08 ; Genesis 07:01 ; Genesis 07:05 ; Genesis 07:16 ; Gen 08:20 ; Genesis 08:21 ; Genesis\r\n09:26 ; Genesis 10:09 ; Genesis 11:05 ; Genesis 11:06 ; Genesis 11:08 ; Genesis 11:09 ; Genesis 12:01 ; Genesis 12:04 ; Genesis 12:07 ; Genesis 12:08 ; Genesis 12:17 etc.\"" )
			} ) ) ;
		// Registered last, so by the time initProjet returns, all four globals can be looked up by
		// name and each holds its final object.
		ajouterVariableGlobale("gTableDeNomEnglais", vWD_gTableDeNomEnglais );
	}
	
	/**
	 * Returns a fixed version string. The framework reads it through this override, so changing
	 * the version means editing this literal.
	 */
	@Override
	public String getVersionApplication()
	{
		return "1.0.2.0" ;
	}
	
	/**
	 * The literal here is independent of the string resource returned by getIdNomApplication.
	 * Renaming the app means keeping both in step.
	 */
	@Override
	public String getNomAPK()
	{
		return "The Names of GOD" ;
	}
	
	/**
	 * Returns the resource id of the app_name string, not the text itself. The text comes from the
	 * app's resources.
	 */
	@Override
	public int getIdNomApplication()
	{
		return R.string.app_name ;
	}
	
	/**
	 * Returns false. This matches every string in the class being built as a WDChaineU.
	 */
	@Override
	public boolean isModeAnsi()
	{
		return false ;
	}
	
	/**
	 * This string must match the package of the imported R class, which is this file's package
	 * without the trailing wdgen segment. If the app's package is renamed, this literal has to
	 * change with it.
	 */
	@Override
	public String getPackageRacine()
	{
		return "com.BriveTro.the_names_of_god" ;
	}
	
	/**
	 * Returns the drawable id used as the app icon. It has to name a drawable that exists in R, or
	 * the build fails.
	 */
	@Override
	public int getIdIconeApplication()
	{
		return R.drawable.nomdedieu_0 ;
	}
	
	/**
	 * Returns a fixed literal, the same string on every call.
	 */
	@Override
	public String getIdentifiantAdMob()
	{
		return "YOUR_ADMOB_ID" ;
	}
	
	/**
	 * Answers platform queries with fixed numbers chosen by enum constant, independent of the
	 * device the app runs on. For example, LARGEUR_ECRAN gives 320, HAUTEUR_ECRAN gives 533 and
	 * DPI_ECRAN gives 240.
	 */
	@Override
	public int getInfoPlateforme( EWDInfoPlateforme pInfo )
	{
		// Each case returns directly, so there is no fall-through between cases. A constant with
		// no case of its own reaches default and gets 0.
		switch( pInfo )
		{
			case HAUTEUR_BARRE_SYSTEME:
				return 25 ;
			case DPI_ECRAN:
				return 240 ;
			case HAUTEUR_ACTION_BAR:
				return 48 ;
			case LARGEUR_ECRAN:
				return 320 ;
			case HAUTEUR_ECRAN:
				return 533 ;
			// HAUTEUR_BARRE_TITRE returns the same 25 as HAUTEUR_BARRE_SYSTEME. Each is set
			// separately, so changing one leaves the other as it is.
			case HAUTEUR_BARRE_TITRE:
				return 25 ;
			// HAUTEUR_BARRE_BAS returns 0 explicitly, the same value default would give. Removing
			// this case would not change the result.
			case HAUTEUR_BARRE_BAS:
				return 0 ;
			// Covers every EWDInfoPlateforme constant not listed above, so the method always
			// returns an int and never throws for an unknown constant.
			default:
				return 0 ;
		}
	}
	
	/**
	 * Maps each of 13 image file names to a drawable resource id, all with an empty string as the
	 * third argument. The six paths ending in ?E5 are each paired with a drawable whose id ends in
	 * _selector. The seven without the suffix are paired with plain drawables.
	 */
	@Override
	protected void declarerRessources()
	{
		// The first of the ?E5-suffixed entries paired with a _selector drawable. Editing a path
		// here without changing the matching R id, or the reverse, would break the link between
		// the file name and the bundled drawable.
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\FRANCE.PNG?E5", R.drawable.france_13_selector, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\AMERI.PNG?E5", R.drawable.ameri_12_selector, "" ) ;
		// No ?E5 suffix, and the id is a plain drawable. This follows the rule that only suffixed
		// paths map to _selector ids.
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\SUIVANT2.PNG", R.drawable.suivant2_11, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\SONCOUPER.PNG?E5", R.drawable.soncouper_10_selector, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\SON.PNG?E5", R.drawable.son_9_selector, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\RETOUR.PNG?E5", R.drawable.retour_8_selector, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\MENU.GIF?E5", R.drawable.menu_7_selector, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\FRANCE1.PNG", R.drawable.france1_6, "" ) ;
		// Two background images differ only by the 1-4 and 1-5 endings and map to separate
		// drawables, so each keeps its own entry.
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\EXE\\BIBLEARRIERPLAN1-4.JPG", R.drawable.biblearrierplan1_4_5, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\ENGLISH1.PNG", R.drawable.english1_4, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\ALLUMER.PNG", R.drawable.allumer_3, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\AIDE.PNG", R.drawable.aide_2, "" ) ;
		ajouterFichierAssocie( "C:\\MES PROJETS MOBILE\\THE NAMES OF GOD SANS BDD\\EXE\\BIBLEARRIERPLAN1-5.JPG", R.drawable.biblearrierplan1_5_1, "" ) ;
	}
	
	/**
	 * Returns five size-unit labels joined by semicolons, smallest first. Code that splits this on
	 * ";" gets five elements, and the order matters if they are used by position.
	 */
	@Override
	public String getUniteTailleFichier()
	{
		return "o;Ko;Mo;Go;To" ;
	}
	
	/**
	 * Static entry point that starts the shared instance. It forwards the project name, a type
	 * string and the caller's array to initialiserProjet on ms_Project.
	 */
	protected static void GWDPThe_Names_of_GOD_InitProjet( String[] pRepResultat )
	{
		// Uses ms_Project directly, so it has to run after the class's static initializer (which
		// loading the class guarantees) and before TermineProjet clears the field, or this line
		// throws a NullPointerException.
		ms_Project.initialiserProjet( "The Names of GOD", "Application Android", pRepResultat )  ;
	}
	
	/**
	 * Ends the project by dropping the static reference.
	 */
	protected static void GWDPThe_Names_of_GOD_TermineProjet()
	{
		// After this line, the launcher's run method and InitProjet would both dereference null
		// and throw a NullPointerException. The window getters can no longer be reached through
		// ms_Project either.
		ms_Project = null ;
	}
	
	/**
	 * Startup hook that extends WDAbstractLanceur. Its two overrides split startup into
	 * initialisation and launch, and they are expected to run in that order.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		/**
		 * Starts the shared project by calling the static helper.
		 */
		@Override
		public void init()
		{
			// Passes null as the result array, so initialiserProjet receives null for pRepResultat
			// on this path.
			GWDPThe_Names_of_GOD_InitProjet(null) ;
		}
		
		/**
		 * Opens the first window. It relies on init having already started ms_Project, because run
		 * does nothing to set up the project itself.
		 */
		@Override
		public void run()
		{
			// The key must match one registered in the constructor. FEN_Langue is one of the four
			// keys registered there, so the language window is the first one shown.
			ms_Project.lancerProjet("FEN_Langue") ;
		}
	}
	
	
}
