package com.BriveTro.the_names_of_god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** The sound buttons read aloud through TextToSpeech, the stop buttons stop speech. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest
{
	/** Idles the main loop until the condition holds (speech works on a thread of its own). */
	private static <T> T await(Callable<T> condition) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			AppHost.idle();
			T value = condition.call();
			if (value != null && !Boolean.FALSE.equals(value))
			{
				return value;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Clicks a sound button; the host answers the engine check and starts the engine; returns the engine's shadow. */
	private static ShadowTextToSpeech speak(final Activity window, String button, final int texts) throws Exception
	{
		ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
		AppHost.control(window, button).performClick();
		Intent check = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The check's answer is taken from this app alone
		for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
		{
			assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
		}
		// The speech thread records the request's code just after the start itself: answer once it is there.
		await(() -> {
			try
			{
				shadowOf(window).receiveResult(check, 1, null);
				return true;
			}
			catch (NullPointerException requestNotRecordedYet)
			{
				return false;
			}
		});
		final TextToSpeech engine = await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance());
		shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		await(() -> shadowOf(engine).getSpokenTextList().size() == texts);
		return shadowOf(engine);
	}

	/** The app ends after each test, as it does when its user quits: the engine shuts down. */
	@After
	public void quit()
	{
		WDAPIVM.finProgramme();
	}

	@Test
	public void listSoundButtonReadsTheSixteenNamesInTheChosenLanguage() throws Exception
	{
		ShadowTextToSpeech english = speak(DefinitionTest.home("BTN_En"), "BTN_BOUTON", 16);
		List<String> spoken = english.getSpokenTextList();
		assertEquals("Adonai . means. Lord, Master", spoken.get(0));
		assertEquals(Locale.UK, english.getCurrentLanguage());
	}

	@Test
	public void frenchListIsReadInFrenchAndTheStopButtonStopsIt() throws Exception
	{
		Activity home = DefinitionTest.home("BTN_Fr");
		ShadowTextToSpeech french = speak(home, "BTN_BOUTON", 16);
		assertEquals("Adona\u00ef . Signification. Seigneur, Ma\u00eetre", french.getSpokenTextList().get(0));
		assertEquals(Locale.FRENCH, french.getCurrentLanguage());
		AppHost.control(home, "BTN_BOUTON1").performClick();
		assertTrue(french.isStopped());
	}

	@Test
	public void definitionSoundButtonReadsTheEntry() throws Exception
	{
		Activity elohim = DefinitionTest.definition("BTN_Fr", 5);
		ShadowTextToSpeech engine = speak(elohim, "BTN_BOUTON", 1);
		String spoken = engine.getLastSpokenText();
		assertTrue(spoken, spoken.startsWith("Elohim . Se traduit par. Dieu, juge, Cr\u00e9ateur. Occurrence dans la Bible. "));
		AppHost.control(elohim, "BTN_BOUTON1").performClick();
		assertTrue(engine.isStopped());
	}
}
