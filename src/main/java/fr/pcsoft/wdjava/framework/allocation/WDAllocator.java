/*
 * Builds runtime values from integer type codes. create(int, WDObjet) returns a typed value,
 * choosing the parent-linked variant when a parent is given, and logs and returns null for codes
 * it does not know. create(int, IWDAllocateur) returns a plain object: it delegates class codes to
 * createInstance, loads two types by reflection with a WDChaine fallback, and reports unknown
 * codes through WDErreurManager. createString, createDefault and create(int) are shortcuts onto
 * these, and createBuffer builds an AllocatedArray reflectively. All names and messages come from
 * the strings table, which the static block decodes before any method can run.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.AllocatedArray;
import fr.pcsoft.wdjava.framework.TypedValue;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.DirectInstance;
import fr.pcsoft.wdjava.framework.poo.JavaComponent;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;

public class WDAllocator
{
    /**
     * The static block replaces each entry with its decoded form; only the array reference is
     * final.
     */
    final private static String[] strings      = { "",
            "",
            "", "",
            "",
            "", "",
            "" };

    /**
     * Runs once at class initialization, before any static method, decoding each entry through
     * toCharArray and decrypt.
     */
    static
    {
        final int nSize = strings.length;
        for (int nI = 0; nSize > nI; nI++)
        {
            strings[nI] = decrypt(toCharArray(strings[nI]));
        }
    }

    /**
     * Création d'une chaîne WD en fonction du fonctionnement du projet (ANSI ou
     * UNICODE).
     * 
     * @param _value
     *            valeur allouée à la chaîne.
     * @return la chaîne WD prête à l'emploi.
     */
    static public final WDChaine createString(String _value)
    {
        // The project's mode is read on every call, so a change of mode affects only strings
        // created afterwards.
        return WDProjet.getInstance().isModeAnsi() ? new AnsiString(_value) : new UnicodeString(
                _value);
    }

    static public WDObjet create(int _genre)
    {
        // The cast selects the allocator overload. With a null allocator, class codes 36, 37 and
        // 111 produce a WDInstanceDynamique.
        return WDAllocator.create(_genre, (IWDAllocateur) null);
    }

    static public final WDObjet create(int _nCodeType, WDObjet _leParent)
    {
        // This switch handles fewer codes than the other overload: 13, 20, 36, 37, 70 and 111 are
        // missing. So create(13, null) returns null, while create(13) returns a WDMonetaire.
        TypedValue wdValeur = null;
        switch (_nCodeType)
        {
            case 1:
                // Every case follows the same pattern: a non-null parent yields the WithParent
                // variant bound to it, otherwise the standalone Value variant.
                wdValeur = (_leParent != null) ? new BooleanWithParent(_leParent) : new BooleanValue();
                break;
            case 4:
            case 8:
                wdValeur = (_leParent != null) ? new IntegerWithParent(_leParent) : new IntegerValue();
                break;
            case 5:
            case 9:
            case 14:
                wdValeur = (_leParent != null) ? new Integer8WithParent(_leParent) : new Integer8Value();
                break;
            case 10:
                wdValeur = (_leParent != null) ? new CurrencyWithParent(_leParent) : new CurrencyValue();
                break;
            case 12:
                wdValeur = (_leParent != null) ? new RealWithParent(_leParent) : new RealValue();
                break;
            case 16:
            case 81:
                wdValeur = (_leParent != null) ? new UnicodeStringWithParent(_leParent) : new UnicodeStringValue();
                break;
            case 17:
            case 19:
                wdValeur = (_leParent != null) ? new AnsiStringWithParent(_leParent) : new AnsiStringValue();
                break;
            case 24:
                wdValeur = (_leParent != null) ? new DateWithParent(_leParent) : new DateValue();
                break;
            case 25:
                wdValeur = (_leParent != null) ? new TimeWithParent(_leParent) : new TimeValue();
                break;
            case 26:
                wdValeur = (_leParent != null) ? new DateTimeWithParent(_leParent) : new DateTimeValue();
                break;
            case 27:
                wdValeur = (_leParent != null) ? new DurationWithParent(_leParent) : new DurationValue();
                break;
            case 28:
            case 30:
                wdValeur = (_leParent != null) ? new BufferWithParent(_leParent) : new BufferValue();
                break;
            default:
                // Unknown codes are only logged; the method returns null instead of raising an
                // error.
                DebugLog.logInfo(strings[0]);
                break;
        }
        return wdValeur;
    }

    static public WDObjet create(int _genre, IWDAllocateur _constantes)
    {
        WDObjet ret = null;
        switch (_genre)
        {
            case 1:
                ret = new WDBooleen();
                break;
            case 4:
            case 8:
                ret = new WDEntier();
                break;
            case 5:
            case 9:
            case 14:
                ret = new WDEntier8();
                break;
            case 10:
            case 13:
                ret = new WDMonetaire();
                break;
            case 12:
                ret = new WDReel();
                break;
            case 16:
            case 81:
                ret = new WDChaineU();
                break;
            case 17:
            case 19:
                ret = new WDChaineA();
                break;
            case 20:
                try
                {
                    // The type named by strings[4] is built through its public String constructor
                    // with an empty argument. Any failure, whether the class is missing, the
                    // constructor is absent or the constructor throws, is logged and a plain
                    // WDChaine is used instead.
                    ret = (WDObjet) Class.forName(strings[4])
                            .getConstructor(new Class[] { String.class })
                            .newInstance(new Object[] { "" });
                }
                catch (Exception e)
                {
                    DebugLog.logError(strings[1], e);
                    ret = new WDChaine();
                }
                break;
            case 24:
                ret = new WDDate();
                break;
            case 25:
                ret = new WDHeure();
                break;
            case 26:
                ret = new WDDateHeure();
                break;
            case 27:
                ret = new WDDuree();
                break;
            case 28:
            case 30:
                ret = new WDBuffer();
                break;
            case 36:
            case 37:
            case 111:
                // Class codes go through createInstance, which chooses between a dynamic instance,
                // the allocator's own instance or a WDInstance wrapper.
                ret = createInstance(_constantes);
                break;
            case 70:
                try
                {
                    // Same reflective construction as code 20, for the type named by strings[3],
                    // with the same WDChaine fallback.
                    ret = (WDObjet) Class.forName(strings[3])
                            .getConstructor(new Class[] { String.class })
                            .newInstance(new Object[] { "" });
                }
                catch (Exception e)
                {
                    DebugLog.logError(strings[1], e);
                    ret = new WDChaine();
                }
                break;
            default:
                // The message is strings[2] formatted with the result of
                // Conversion.messageForCode(_genre); ret is still null when this branch ends.
                WDErreurManager.throwMessage(WDMSG.formatMessage(strings[2],
                        Conversion.messageForCode(_genre)));
                break;
        }
        return ret;
    }

    /**
     * Création de l'instance adaptée à une classe WD.
     * 
     * @param _constantes
     *            Classe WINDEV dont l'instance doit être créée.
     * @return L'instance créée.
     */
    static private WDObjet createInstance(IWDAllocateur _constantes)
    {
        // Checks run in this order. No allocator gives an untyped dynamic instance, and a class
        // marked dynamic gives one typed by getClasseWD. Otherwise creerInstance is tried, falling
        // back to an untyped dynamic instance when it returns null.
        try
        {
            // Pas d'allocateur transmis en paramètre : objet dynamique par défaut
            if (_constantes == null)
            {
                return new WDInstanceDynamique();
            }
            // Classe déclarée comme dynamique
            else if (_constantes.isDynamique())
            {
                return new WDInstanceDynamique(_constantes.getClasseWD());
            }
            // Recherche d'une instanciation possible
            else
            {
                // Tentative d'instanciation
                WDObjet instance = _constantes.creerInstance();
                // Gestion de la création par défaut
                if (instance == null)
                {
                    // Creation dynamique
                    return new WDInstanceDynamique();
                }
                // Encapsulation dans une WDInstance si nécessaire
                else if (!DirectInstance.class.isAssignableFrom(_constantes.getClasseWD()) && instance instanceof JavaComponent)
                {
                    return new WDInstance((JavaComponent) instance);
                }
                else
                {
                    return instance;
                }
            }
        }
        catch (Exception e)
        {
            // Any exception from the allocator is reported through WDErreurManager, and the method
            // then returns null.
            WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(strings[5]));
        }
        return null;
    }

    /**
     * Création par réflexion d'un objet AllocatedArray.
     * 
     * @param anInitialElements
     *            tableau d'entiers transmis au constructeur avec sa taille.
     * @param nType
     *            code du type transmis au constructeur.
     * @param allocator
     *            allocateur transmis au constructeur.
     * @return L'objet créé ou <code>null</code> en cas d'échec.
     */
    static public final AllocatedArray createBuffer(int[] anInitialElements, int nType, IWDAllocateur allocator)
    {
        AllocatedArray fBuffer = null;
        try
        {
            // The constructor is looked up with getDeclaredConstructor and made accessible, so it
            // need not be public.
            Class<?> classe = Class.forName(strings[6]);
            Constructor<?> meth = classe.getDeclaredConstructor(new Class<?>[] {int.class, anInitialElements.getClass(), int.class, int.class, IWDAllocateur.class});
            meth.setAccessible(true);
            // Arguments are the array length, the array, 0, the type code and the allocator; for
            // {3, 4} that is (2, {3, 4}, 0, nType, allocator). A null array fails at getClass(),
            // and the catch turns that into a logged error and a null result.
            fBuffer = (AllocatedArray) meth.newInstance(new Object[] {Integer.valueOf(anInitialElements.length),
                                                             anInitialElements, Integer.valueOf(0), Integer.valueOf(nType),
                                                             allocator});
        }
        catch (Exception e)
        {
            DebugLog.logError(strings[7], e);
        }
        return fBuffer;
    }

    /**
     * Création d'un objet avec sa valeur par défaut en fonction de son
     * identifiant de type.
     * 
     * @param _nType
     *            Le code du type de l'objet.
     * @return l'objet créé ou <code>null</code> si le type transmis n'est pas
     *         correct.
     */
    static public final WDObjet createDefault(int _nType)
    {
        // A null parent makes every supported code produce the standalone Value variant; codes not
        // handled by that overload give null.
        return WDAllocator.create(_nType, (WDObjet) null);
    }

    /**
     * XORs each char in place with a key picked by index modulo 5: 0x1c, 0x2b, 0x67 and 0x0a for
     * remainders 0 to 3, and 0x64 otherwise. For example, index 4 gives key 0x64. The interned
     * result is stored back into strings.
     */
    private static String decrypt(char[] _data)
    {
        final int nlength = _data.length;
        for (int i = 0; nlength > i; i++)
        {
            final char car = _data[i];
            switch (i % 5)
            { // le XOR entre la donnée chiffrée et la clé permet d'obtenir le
              // bon caractère
                default:
                    _data[i] = (char) (car ^ 0x64);
                    break;
                case 0:
                    _data[i] = (char) (car ^ 0x1c);
                    break;
                case 1:
                    _data[i] = (char) (car ^ 0x2b);
                    break;
                case 2:
                    _data[i] = (char) (car ^ 0x67);
                    break;
                case 3:
                    _data[i] = (char) (car ^ 0xa);
                    break;
            }
        }
        return new String(_data).intern();
    }

    private static char[] toCharArray(String src)
    {
        final char[] data = src.toCharArray();
        // Only a one-char input is pre-XORed with 0x64, so its net key is 0x64 followed by 0x1c.
        if (data.length == 1)
        {
            data[0] = (char) (data[0] ^ 0x64);
        }
        return data;
    }
}
