/*
 * Runs album selection as a blocking task. doWork builds a pick intent for images or videos from
 * the nType flags and checks that some activity can handle it. It then registers a
 * PickerResultReceiver on the current activity and opens a chooser for result. The receiver, not
 * this class, later stores the path or the error and finishes the task, reaching setFailure
 * through notifyFailure. When no activity matches, the failure is set at once and no receiver is
 * registered.
 */
package fr.pcsoft.wdjava.framework.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.List;

final class MediaPicker extends BlockingTask
{

    private static final String[] strings        = {
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("") ) };

    /**
     * Rewrites the array in place, XORing each char with a key picked by its index modulo 5: 11,
     * 56, 86 and 99 for remainders 0 to 3, and 'e' otherwise. For example, index 9 (remainder 4)
     * uses 'e'. The decoded string is interned.
     */
    private static String decodeChars(char[] data)
    {
        final int nlength = data.length;
        for(int i = 0; nlength > i; i++)
        {
            final char car = data[i];
            switch(i % 5)
            { //le XOR entre la donnée chiffrée et la clé permet d'obtenir le bon caractère
                default:
                    data[i] = (char) (car ^ 'e');
                    break;
                case 0:
                    data[i] = (char) (car ^ 11);
                    break;
                case 1:
                    data[i] = (char) (car ^ 56);
                    break;
                case 2:
                    data[i] = (char) (car ^ 86);
                    break;
                case 3:
                    data[i] = (char) (car ^ 99);
                    break;
            }
        }
        return new String(data).intern();
    }

    /**
     * A one-char input is XORed with 'e' here and then with 11 by decodeChars at index 0. Longer
     * inputs pass through untouched.
     */
    private static char[] toXorChars(String src)
    {
        final char[] data = src.toCharArray();
        if(data.length == 1)
        {
            data[0] = (char) (data[0] ^ 'e');
        }
        return data;
    }

    /**
     * Bit flags from MediaFiles. This class tests only ALBUM_VIDEO, so any value without that bit,
     * 0 included, selects images.
     */
    final int      nType;
    final Activity activiteEnCours;

    MediaPicker(int type, Activity activity)
    {
        nType = type;
        activiteEnCours = activity;
    }

    /**
     * Transmet au sélecteur une erreur survenue pendant le traitement du résultat.
     */
    static void notifyFailure(MediaPicker picker, Exception e)
    {
        picker.setFailure(e);
    }

    @Override
    protected void doWork()
    {// Lancement de la sous activité
        final Intent pickIntent = new Intent(strings[4]);
        final boolean bVideo = ((nType & MediaFiles.ALBUM_VIDEO) != 0); 
        pickIntent.setType(bVideo ? strings[5] : strings[0]);
        final PackageManager pckMgr = activiteEnCours.getPackageManager();
        final List<ResolveInfo> apps = pckMgr.queryIntentActivities(pickIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if(apps != null && !apps.isEmpty())
        {
            // The receiver is registered before the chooser starts, so it is in place before any
            // result can arrive; it unregisters itself in onReceive.
            final PickerResultReceiver resultReceiver = new PickerResultReceiver(this);
            if(Build.VERSION.SDK_INT >= 33)
            {// Seule l'application peut envoyer le résultat
                activiteEnCours.registerReceiver(resultReceiver, new IntentFilter(strings[3]), Context.RECEIVER_NOT_EXPORTED);
            } else
            {
                activiteEnCours.registerReceiver(resultReceiver, new IntentFilter(strings[3]));
            }
            // A title queued on the project takes precedence over the default label for the media
            // type.
            CharSequence title = WDProjet.getInstance().getTitreSuivant();
            if(title == null)
            {
                title = WDMSG.formatLabelNoArgs(bVideo ? strings[1] : strings[6]);
            }
            final Intent chooser = Intent.createChooser(pickIntent, title);
            activiteEnCours.startActivityForResult(chooser, 4104);
        } else
        {
            setFailure( new MediaException(WDMSG.formatMessageNoArgs(strings[2])));
        }
    }

}
