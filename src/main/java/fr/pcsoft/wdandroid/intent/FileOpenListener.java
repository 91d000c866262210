package fr.pcsoft.wdandroid.intent;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** A choice in the "open with" chooser of a file without a known type: the file is opened as that kind of content. */
class FileOpenListener implements DialogInterface.OnClickListener
{
	/** The kinds of content, in the order of the chooser's items. */
	private static final String[] TYPES = { "text/*", "audio/*", "video/*", "image/*" };

	final Intent intent;
	final File file;

	FileOpenListener(Intent intent, File file)
	{
		this.intent = intent;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		intent.setDataAndType(Uri.fromFile(file), TYPES[which]);
		dialog.dismiss();
	}
}
