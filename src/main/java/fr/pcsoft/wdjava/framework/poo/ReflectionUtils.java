/*
 * Reflection helpers for the framework's objects. They look up fields case-insensitively across
 * super classes, invoke methods whose parameters are all WDObjet, find constructors and build
 * instances with a leading parent argument, and load classes by short name. They also remove name
 * prefixes for error messages. Most failures go to WDErreurManager, after which the method returns
 * null if that call returns. Constructor helpers build on loadClass, and field lookups build on
 * getAllFields.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

   /**
    * Message keys and name fragments built once at class load; each method uses fixed indexes,
    * such as 7 and 8 for getFieldValue errors and 12 for the class-name prefix.
    */
   private final static String[] strings;
   static {
      strings = new String[] {
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray("")),
         decryptString(toDecodeArray(""))};
      
   }


   /**
    * Resolves the field with findField, so the prefix is added if missing, case is ignored and
    * super class fields count; then reads it from _refClasse.
    */
   public static WDObjet getFieldValue(WDObjet _refClasse, String _chMembre, String _prefixe) {
      final Field field = ReflectionUtils.findField(_refClasse.getClass(), _chMembre, _prefixe);
      WDObjet wdO = null;
      if (field != null) {
         try {
            field.setAccessible(true); 
            // A field whose value is not a WDObjet throws ClassCastException, which the catch
            // below reports as a read failure.
            wdO = (WDObjet) field.get(_refClasse);
         } catch (Exception e) {
           WDErreurManager.throwMessage(WDMSG.formatMessage(strings[7],
                ReflectionUtils.stripFieldPrefix(_chMembre),
                ReflectionUtils.getObjectClassName(_refClasse)));
         } 
      } else {
         // The error names the class and the member without its strings[4] prefix.
         WDErreurManager.throwMessage(WDMSG.formatMessage(strings[8],
              ReflectionUtils.getObjectClassName(_refClasse),
              ReflectionUtils.stripFieldPrefix(_chMembre)));
         wdO = null;
      }
      return wdO;
   }

   /**
    * Uses getMethod, so only public methods match, inherited ones included; e.g. two arguments
    * require a method (WDObjet, WDObjet). A null _tabRef passes null types, which matches a
    * no-argument method. A null or empty name returns null without any error.
    */
   public static WDObjet invokeMethod(WDObjet _refClasse, String _chMembre, WDObjet[] _tabRef) {
      if (_chMembre != null && !_chMembre.equals("")) {
         // every parameter of the invoked method is declared as WDObjet
         Class[] typesParam = null;
         if (_tabRef != null) {
            typesParam = new Class[_tabRef.length];
            for(int i=0; i < typesParam.length; i++) {
               typesParam[i] = WDObjet.class;
            }
         }
         try {
            Class<?> classObjet = _refClasse.getClass();
            Method methode = classObjet.getMethod(_chMembre, typesParam);
            methode.setAccessible(true);
            WDObjet res = (WDObjet) methode.invoke(_refClasse, (Object[]) _tabRef);
            // A void method or a null result gives a WDVoid named after the method without its
            // prefix, so a successful call never returns null.
            if (res == null) {
               return new WDVoid(ReflectionUtils.stripMethodPrefix(_chMembre));
            }
            return res;
         } catch  (NoSuchMethodException e) {
            WDErreurManager.throwMessage(WDMSG.formatMessage(strings[1], 
               ReflectionUtils.getObjectClassName(_refClasse), ReflectionUtils.stripMethodPrefix(_chMembre)));
         } catch (Exception e) {
           // Reached by all other failures, including an exception thrown inside the invoked
           // method, which arrives wrapped in InvocationTargetException; null is then returned.
           WDErreurManager.handleThrowable(e);
         }   
      }    
      return null;
   }   

   /**
    * Calls the declared constructor with one parameter of type _refClasse, e.g. an inner class
    * built with its enclosing instance; reflection exceptions go to the caller.
    */
   public static Object newInstanceWithArg(Class<?> _classGenerique, Class<?> _refClasse, Object _at_parent) throws SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
     final Constructor<?> constructeur = _classGenerique.getDeclaredConstructor(_refClasse);
     constructeur.setAccessible(true);
     return constructeur.newInstance(_at_parent);
  }
  
   /**
    * E.g. _classes {String.class} gives the signature (_refClasse, String); _classes and _tabRef
    * must be non-null and of equal length for newInstance to accept the arguments.
    */
   public static Object newInstanceWithArgs(Class<?> _classGenerique, Class<?> _refClasse, Object _at_parent, Class[] _classes, Object[] _tabRef) 
      throws SecurityException,
      NoSuchMethodException,
      IllegalArgumentException,
      InstantiationException,
      IllegalAccessException,
      InvocationTargetException {
    // the parent comes first, before the given constructor arguments
    Class[] tabRefClass = new Class[_classes.length + 1];
    tabRefClass[0] = _refClasse;
    System.arraycopy(_classes, 0, tabRefClass, 1, _classes.length);
    final Constructor<?> constructeur = _classGenerique.getDeclaredConstructor(tabRefClass);
    constructeur.setAccessible(true);     
    Object[] objs = new Object[_tabRef.length + 1];
    objs[0] = _at_parent;
    System.arraycopy(_tabRef, 0, objs, 1, _tabRef.length);
    return constructeur.newInstance(objs);
  }  
   
   /**
    * Keeps what follows the last dot of Class.getName; e.g. a.b.C gives C, and a nested a.B$C
    * gives B$C.
    */
   public static String getSimpleClassName(Class<?> _classe) {
      final String chNomClasse = _classe.getName();
      int iIndex = chNomClasse.lastIndexOf('.');
      if (iIndex >= 0) {
         return chNomClasse.substring(iIndex + 1); 
      } else {
         return chNomClasse;
      }
   }

   public static String getObjectClassName(Object _refClasse) {
      // A null object gives ""; otherwise the strings[12] prefix is removed from the short name.
      return (_refClasse != null) ? ReflectionUtils.stripClassPrefix(getSimpleClassName(_refClasse.getClass())) : "";
   }

   
   /**
    * Loads the class through loadClass and takes its no-argument constructor; an unknown class is
    * reported with strings[0], and a class without such a constructor throws
    * NoSuchMethodException.
    */
   @SuppressWarnings({ "rawtypes", "unchecked" })
   public static Constructor getDefaultConstructor(String _Classe) throws NoSuchMethodException {
     Constructor constructeur = null;
      try {
       Class<?> classFinale = loadClass(_Classe);
       constructeur = classFinale.getDeclaredConstructor((Class[])null);    
       constructeur.setAccessible(true); 
     } catch (ClassNotFoundException e) {
       WDErreurManager.throwMessage(WDMSG.formatMessage(strings[0], _Classe));
     }
     return constructeur;
  }
 
   @SuppressWarnings({ "rawtypes", "unchecked" })
   public static Constructor<Instantiable> getConstructor(String _classe, boolean _firstConst) {
      Constructor cons;
      try {
         cons = _firstConst ? getFirstConstructor(_classe) : getDefaultConstructor(_classe);
      } catch(NoSuchMethodException nme) {
         cons = null;
         // The constructor stays null and the error is reported without arguments.
         WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(strings[6]));         
      }
      return (Constructor<Instantiable>) cons;
   }
   
   @SuppressWarnings({ "rawtypes", "unchecked" })
   public static Constructor getFirstConstructor(String _Classe) throws NoSuchMethodException {
      Constructor constructeur = null;
      try {
       Class<?> classFinale = loadClass(_Classe);
       Constructor<?>[] constructeurs = classFinale.getDeclaredConstructors();
       if (constructeurs.length > 0) {
         // Java does not specify the order of getDeclaredConstructors, so with several
         // constructors the one chosen is whichever the JVM lists first.
         constructeur = constructeurs[0];
         constructeur.setAccessible(true);
       } else {
         WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(strings[3]));
       }
     } catch (ClassNotFoundException e) {
       WDErreurManager.throwMessage(WDMSG.formatMessage(strings[0], _Classe));
     }
     return constructeur;
   }


   /**
    * Converts the name with Conversion.toJavaIdentifier, then scans getAllFields with super class
    * fields first; returns null when nothing matches.
    */
   public static final Field findField(Class<?> refClazz, String chMembre, String _prefixe) {
     String buff = chMembre;
     // the prefix is added only when it is set and not already present
     buff = StringHelper.isEmpty(_prefixe) || buff.startsWith(_prefixe) ? buff : (_prefixe + buff);
     final String chNomChamp = Conversion.toJavaIdentifier(buff, false);     

     Field[] champsClasse = ReflectionUtils.getAllFields(refClazz, true);
      if (champsClasse != null) {
       for(int i=0; i < champsClasse.length; i++) {
         // Case is ignored and the first match wins, so a super class field shadows a subclass
         // field whose name differs only in case or repeats it.
         if (champsClasse[i].getName().equalsIgnoreCase(chNomChamp)) {
            champsClasse[i].setAccessible(true);
            return champsClasse[i];
         } 
       }     
     }
     return null;
  }

   @SuppressWarnings("rawtypes")
   public static final Field findDeclaredField(Class _classe, String _nomChampClasse, boolean _alSuperClassFirst) {
     Class superClass = null;
     if (_alSuperClassFirst && (superClass = _classe.getSuperclass()) != null) {
        if (!superClass.getSimpleName().equals(strings[15])) {
          return findField(_classe, _nomChampClasse, "");
        } 
     }
     Field membre = null;
     try {
      // Case-sensitive and limited to this class; a NoSuchFieldException is logged and null
      // returned.
      membre = _classe.getDeclaredField(_nomChampClasse);
      membre.setAccessible(true);
    } catch (Exception e) {
      DebugLog.logError(strings[14] + _nomChampClasse + strings[13], e);
    }

    return membre;
   }
   
   /**
    * Recurses until getSuperclass returns null; e.g. C with 3 fields extending B with 2 gives 5
    * entries, B's at 0-1 and C's at 2-4. With false, only the class's own fields are returned.
    */
   public static Field[] getAllFields(Class<?> _refClasse, boolean _alSuperClassFirst) {
      Field[] champsClasse = _refClasse.getDeclaredFields();
      Class<?> superClasse = _refClasse.getSuperclass();
      if (!_alSuperClassFirst || superClasse == null) {
         return champsClasse;
      } else {
         // fields of the super classes come first
         Field[] champsSuperClass = getAllFields(superClasse, _alSuperClassFirst);
         int longueur = champsSuperClass.length;
         // An empty super class result returns the own fields without copying.
         if (champsSuperClass == null || longueur <= 0) return champsClasse;
         Field[] tabFinal = new Field[champsClasse.length + longueur];
         System.arraycopy(champsSuperClass, 0, tabFinal, 0, longueur);
         System.arraycopy(champsClasse, 0, tabFinal, longueur, champsClasse.length);
         return tabFinal;
      }
   }


   @SuppressWarnings("rawtypes")
   public static Class loadClass(String _chClassName) throws ClassNotFoundException {
      Class<?> classRes = loadSpecialClass(_chClassName);
      if (classRes == null) {
         // a name without a package is looked up under the project's root package
         int res = _chClassName.indexOf('.');
         // A name containing a dot is used as a full name; e.g. a dotless name is prefixed with
         // the root package and strings[2].
         classRes = Class.forName(res < 0 ? (WDProjet.getInstance().getPackageRacine() + strings[2] + _chClassName) : _chClassName);
      }
      return classRes;
    }

   /**
    * Only a name equal to strings[11], ignoring case, maps to the class strings[10]; any other
    * name or a failed load gives null, so loadClass takes its normal path.
    */
   public static final Class<?> loadSpecialClass(String _chClassName) {
      Class<?> classRes = null;
      if (_chClassName.equalsIgnoreCase(strings[11])) {
         try {
            classRes = Class.forName(strings[10]);
         } catch(ClassNotFoundException e) {
            DebugLog.logError(strings[9], e);
         } 
      }
      return classRes;
   }

   public static String stripMethodPrefix(String _chMembre) {
      // Removes the strings[5] prefix only when it leads the name; otherwise the name is returned
      // unchanged.
      return (_chMembre.startsWith(strings[5])) ? _chMembre.substring(strings[5].length(), _chMembre.length()) : _chMembre;
   }

   
   public static String stripFieldPrefix(String _chMembre) {
      // Same rule as stripMethodPrefix, with the field prefix strings[4].
      return (_chMembre.startsWith(strings[4])) ? _chMembre.substring(strings[4].length(), _chMembre.length()) : _chMembre;
   }
   
   /**
    * A null name gives "", and a name without the leading strings[12] is returned unchanged.
    */
   public static String stripClassPrefix(String _chClassName) {
      if (_chClassName != null) {
         if (_chClassName.startsWith(strings[12])) {
            return _chClassName.substring(strings[12].length(), _chClassName.length());
         }
      } else _chClassName = "";
      return _chClassName;
   }


   // decodes an obfuscated string with a rotating XOR mask
   private static String decryptString(char[] chaineACrypter) {
      // The mask cycles every five chars, so index 7 uses 72 (7 mod 5 = 2); the array passed in is
      // modified.
      for(int longueurChaine=chaineACrypter.length, i=0; longueurChaine > i ; i++) {
         int masque = 0;
         switch(i % 5) {
           case 0:
             masque = 72;
             break;
           case 1:
             masque = 55;
             break;
           case 2:
             masque = 72;
             break;
           case 3:
             masque = 38;
             break;
           case 4:
             masque = 5;
             break;
        }
         chaineACrypter[i] ^= masque;
      }
    return new String(chaineACrypter).intern();
   }

   /**
    * A one-char literal is XORed with 5 here and then with 72 in decryptString.
    */
   private static char[] toDecodeArray(String chaine) { 
     char[] chaineACrypter = chaine.toCharArray();
     if (chaineACrypter.length == 1) {
       chaineACrypter[0] ^= 5; 
     }
     return chaineACrypter;
   }

}
