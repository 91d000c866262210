/*
 * Builds a fixed-size, possibly multi-dimensional array of language values at construction and
 * refuses any later change of its shape. The private constructor calls itself once per dimension,
 * so each level holds either an array of child arrays or, at the last level, a row of objects
 * created by WDAllocator for the element type. Resizing, adding, inserting, deleting, sorting,
 * searching, copying and string conversion are all overridden to report an error through
 * WDErreurManager. The texts for these errors come from the messages table, which is built when
 * the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.WDAllocator;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauFixe extends WDTableauAbstrait
{
   /**
    * Error texts by use: 4 on allocation failure, 3 from isNull, 2 from redimensionner, and 1
    * followed by 0 on a new line from every other refused operation.
    */
   private static final String[] messages = {decode(toKeyChars("")) //$NON-NLS-1$
                                                ,decode(toKeyChars("")) //$NON-NLS-1$
                                                ,decode(toKeyChars("")) //$NON-NLS-1$
                                                ,decode(toKeyChars("")) //$NON-NLS-1$
                                                ,decode(toKeyChars("")) //$NON-NLS-1$
                                                };

   /**
    * Rebuilds the text in place: each character is XORed with one of five constants chosen by its
    * index modulo 5. The result is interned, so equal texts share one String.
    */
   private static String decode(char[] _key)
   {
      int iSz = _key.length;
      for (int i = 0; iSz > i; i++)
      {
         _key[i] = (char) ( _key[i] ^ ( (i % 5) == 0 ? 0x79 : (i % 5) == 1 ? 0x29 : (i % 5) == 2 ? 0x71 : (i % 5) == 3 ? 0x5F : 0x1E));
      }
      return new String(_key).intern();
   }

   /**
    * Copies the text into a new char array. A one-character text has its character XORed here and
    * then again in decode with the index-0 constant.
    */
   private static char[] toKeyChars(String _sKey)
   {
      char[] car = _sKey.toCharArray();
      if (car.length == 1)
      {
         car[0] = (char) ((int) car[0] ^ 0x1E);
      }
      return car;
   }

   /**
    * Builds an array with no allocator; _numDim picks which entry of _nbElem gives this level's
    * size.
    */
   public WDTableauFixe(int _nbDim, int[] _nbElem, int _numDim, int _iType)
   {
      this(_nbDim, _nbElem, _numDim, _iType, null);
   }

   /**
    * Builds one level: _nbDim counts the dimensions still to build and _numDim indexes this
    * level's size in _nbElem. For _nbDim=2, _nbElem={3,4}, _numDim=0 it gets size 3 and dimIndex
    * 1, then builds three children with _nbDim=1 and _numDim=1, each holding four allocated
    * elements.
    */
   private WDTableauFixe(int _nbDim, int[] _nbElem, int _numDim, int _iType, IWDAllocateur _allocateur)
   {
      int i;
      typeWL = _iType;
      allocateur = _allocateur;
      // length is the total number of dimensions, the same at every level, not this level's
      // element count.
      length = _nbElem.length;
      dimIndex = _numDim + 1;
      dimensions = _nbElem;
      // secondDimension is only set when there are at least two dimensions; otherwise it is left
      // untouched.
      if (length > 1)
         secondDimension = _nbElem[1];
      size = _nbElem[_numDim];
      try
      {
         if (_nbDim > 1)
         {
            // On success exactly one of subArrays and elements is non-null at each level.
            subArrays = new WDTableauFixe[_nbElem[_numDim]];
            // The reduced counters go to every child so that it builds the next dimension; all
            // levels share the same _nbElem array as dimensions.
            _nbDim--;
            _numDim++;
            i = 0;
            try
            {
               for (; i < subArrays.length; i++)
                  subArrays[i] = new WDTableauFixe(_nbDim, _nbElem, _numDim, _iType, _allocateur);
            }
            catch (OutOfMemoryError e)
            {
               throw e;
            }
            elements = null;
         }
         else
         {
            // c'est le dernier niveau => il faut allouer les objets 
            subArrays = null;
            // At the last level every slot gets a new object of the element type, with allocateur
            // passed on to WDAllocator.create.
            elements = new WDObjet[_nbElem[_numDim]];
            try
            {
               for (i = 0; i < elements.length; i++)
                  elements[i] = WDAllocator.create(_iType, allocateur);
            }
            catch (OutOfMemoryError e)
            {
               throw e;
            }
         }
      }
      catch (OutOfMemoryError _e)
      {
         // An OutOfMemoryError from this level's allocation is reported here; a failure inside a
         // child is caught and reported by that child's own constructor.
         WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(messages[4]));
      }
      // Reached once allocation has finished or its failure report has returned.
      initialized = true;
   }

   /**
    * The element type comes from the allocator, so _allocateur must not be null; it is then handed
    * to every level.
    */
   public WDTableauFixe(int _nbDim, int[] _nbElem, int _numDim, IWDAllocateur _allocateur)
   {
      this(_nbDim, _nbElem, _numDim, _allocateur.getTypeWL(), _allocateur);
   }

   @Override
   public boolean estDynamique()
   {
      // Un tableau fixe ne peut pas etre dynamique
      return false;
   }

   @Override
   public boolean isTableauFixe()
   {
      return true;
   }

   @Override
   public boolean isNull()
   {
      // Asking whether a fixed array is null is reported as an error that names the type.
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[3], getNomType()));
      return false;
   }

   @Override
   protected boolean verifCompatAffectation(WDTableauAbstrait _autreTypeLangage)
   {
      // Assignment is accepted only from another fixed array.
      return _autreTypeLangage instanceof WDTableauFixe;
   }

   @Override
   public void depuisChaine(String _enteteFormat, String _chaine, String _msgErreur)
   {
      // This message pair is shared by every refused operation below except resizing.
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void versChaine(StringBuffer _chaine, String _enteteFormat, String _pied)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void copierTableau(WDTableauSource _table)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void redimensionner(int[] _nbElem, int _nbDimConservees)
   {
      // Resizing has its own message, since the sizes are fixed at construction.
      WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(messages[2]));
   }

   @Override
   public int ajouterElement(WDObjet _valeur)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
      // -1 is the result only if throwMessage returns instead of throwing; the same holds for the
      // other -1 returns below.
      return -1;
   }

   @Override
   public int insererElement(WDObjet _valeur, int _indice)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
      return -1;
   }

   @Override
   public void supprimerElement(int _indice)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void supprimerTout()
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void trier(boolean _ascending)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void trierTableauAvecCallback(WDCallback _callback)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void trierTableauClasse(String _membre)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public int recherche(WDObjet[] _elements, WDObjet _valeur, int _colonne, int _premier, int _dernier)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
      return -1;
   }

   @Override
   public int rechercheMultiColonne(WDObjet[] _valeurs, WDObjet[] _aClePos, int _premier, int _dernier, int[] _positions)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
      return -1;
   }

   @Override
   public int rechercheTableauClasse(WDObjet[] _elements, String[] _membres, WDObjet[] _cles, int _sens, int _nbLigne)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
      return -1;
   }

   @Override
   public int rechercheDichotomique(WDObjet[] _elements, WDObjet _valeur, int _colonne)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
      return -1;
   }

   @Override
   public int rechercheDichotomiqueClasse(WDObjet[] _elements, WDObjet[] _principal, String[] _membres)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
      return -1;
   }

   @Override
   public void trierColonne(int _colonne, boolean _modeAscendant)
   {
      // Column sorts are refused like the other sorts above.
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }

   @Override
   public void trierColonnes(int[] _positionsATrier)
   {
      WDErreurManager.throwMessage(WDMSG.formatMessage(messages[1], "")
            + "\n" + WDMSG.formatMessageNoArgs(messages[0]));
   }
}
