/*
 * Date picker dialog that keeps a caller-supplied title in place of the one the base
 * DatePickerDialog sets.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.DatePickerDialog;
import android.content.Context;

class TitledDatePickerDialog extends DatePickerDialog
{

    final DialogBackendImpl outer;

    final String title;

    TitledDatePickerDialog( DialogBackendImpl dialogbackendimpl, Context context, DatePickerDialog.OnDateSetListener dateSetListener, int year,
            int monthOfYear, int dayOfMonth, String title )
    {
        super( context, dateSetListener, year, monthOfYear, dayOfMonth );
        outer = dialogbackendimpl;
        this.title = title;
    }

    @Override
    public void setTitle( CharSequence charsequence )
    {
        // Every title the base class sets, including updates as the date changes, is replaced
        // while title is non-null; a null title leaves the default behaviour.
        super.setTitle( title != null ? title : charsequence );
    }
}
