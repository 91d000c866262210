/*
 * Completes a MediaPicker when the selection result is broadcast. It reads the result-code and
 * media-URI extras, turns the URI into a file path and stores that path on the picker. It always
 * unregisters itself and finishes the task, even when processing fails.
 */
package fr.pcsoft.wdjava.framework.album;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.conversion.StringHelper;

class PickerResultReceiver extends BroadcastReceiver
{
    private static final String[] strings      = { decrypt(toCharArray("")),
            decrypt(toCharArray("") ),  };

    /**
     * Decodes in place by XOR with a key chosen by index modulo 5: 0x56, 0x08, 0x26 and 0x7e for
     * remainders 0 to 3, and 0x24 otherwise. For example, index 6 gives remainder 1 and key 0x08.
     */
    private static String decrypt(char[] data)
    {
        final int nlength = data.length;
        for(int i = 0; nlength > i; i++)
        {
            final char car = data[i];
            switch(i % 5)
            { // le XOR entre la donnée chiffrée et la clé permet d'obtenir le bon caractère
                default:
                    data[i] = (char) (car ^ 0x24);
                    break;
                case 0:
                    data[i] = (char) (car ^ 0x56);
                    break;
                case 1:
                    data[i] = (char) (car ^ 0x8);
                    break;
                case 2:
                    data[i] = (char) (car ^ 0x26);
                    break;
                case 3:
                    data[i] = (char) (car ^ 0x7e);
                    break;
            }
        }
        return new String(data).intern();
    }

    private static char[] toCharArray(String src)
    {
        final char[] data = src.toCharArray();
        if(data.length == 1)
        {
            data[0] = (char) (data[0] ^ 0x24);
        }
        return data;
    }

    final MediaPicker picker;

    PickerResultReceiver(MediaPicker picker)
    {
        this.picker = picker;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            String sPath = "";
            // A missing result-code extra defaults to RESULT_CANCELED, so a cancelled or
            // incomplete reply leaves the path as the empty string.
            if(intent.getIntExtra(strings[1], Activity.RESULT_CANCELED) == Activity.RESULT_OK)
            {// Un média a été retourné.
                final Uri imagePath = intent.getParcelableExtra(strings[0]);
                try
                {
                    // Videos reuse the provider's own path whenever one is found, whatever
                    // ALBUM_NO_COPY says. They are copied only when no path is available.
                    if((picker.nType & MediaFiles.ALBUM_VIDEO) != 0)
                    {// Pick video
                        sPath = MediaFiles.queryPath(picker.activiteEnCours, imagePath);
                        if(StringHelper.isNullOrEmpty(sPath))
                        {// Pas de chemin disponible : copie en fichier temporaire
                            sPath = MediaFiles.copyToFile(picker.activiteEnCours, imagePath);
                        }
                        
                    } else
                    {// Pick Image
                        // Images are copied to a file named from the detected format, unless
                        // ALBUM_NO_COPY is set and the provider reports a non-empty path.
                        boolean bNoCopy = ((picker.nType & MediaFiles.ALBUM_NO_COPY) != 0);
                        if(bNoCopy)
                        {
                            sPath = MediaFiles.queryPath(picker.activiteEnCours, imagePath);
                        }
                        
                        if(StringHelper.isNullOrEmpty(sPath))
                        {// Pas de chemin disponible : copie en fichier temporaire
                            sPath = MediaFiles.copyImageToFile(picker.activiteEnCours, imagePath);
                        }
                    }
                }
                catch(Exception e)
                {
                    // The error is recorded, and execution continues to setResult with whatever
                    // path had been obtained before the exception.
                    MediaPicker.notifyFailure(picker, e);
                }
            }
            picker.setResult(sPath);
        }
        finally
        {
            // Unregistering first stops further broadcasts from reaching this receiver; finish
            // then completes the picker task.
            picker.activiteEnCours.unregisterReceiver(this);
            picker.finish();
        }
    }
}
