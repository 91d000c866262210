/*
 * Blocking task that queues one utterance and, on success, stays pending until its completion is
 * signalled.
 */
package fr.pcsoft.wdjava.framework.speech.tts;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.framework.conversion.BlockingTask;

import java.util.HashMap;

final class SpeakTask extends BlockingTask
{
	final TextToSpeech tts;
	final String text;
	final HashMap params;
	final int id;

	SpeakTask(TextToSpeech speechEngine, String text, HashMap params, int utteranceId)
	{
		tts = speechEngine;
		this.text = text;
		this.params = params;
		id = utteranceId;
	}

	@Override
	protected void doWork()
	{
		int speakResult = tts.speak(text, TextToSpeech.QUEUE_ADD, params);
		// A failed speak produces no completion callback, so the task finishes at once; otherwise
		// UtteranceListener finds it by id to finish it.
		if (speakResult != TextToSpeech.SUCCESS)
		{
			finish();
		}
		else
		{
			TtsManager.pendingTasks.put(String.valueOf(id), this);
		}
		setResult(Integer.valueOf(speakResult));
	}
}
