package app.core;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Speaks words and sentences through the platform text-to-speech engine. App starts it once
 * with the application context; the rows share it.
 */
public final class Speaker implements TextToSpeech.OnInitListener {
    /**
     * Null until start runs; rows calling speak before then throw.
     */
    public static Speaker shared;
    private final TextToSpeech engine;

    private Speaker(Context context) {
        engine = new TextToSpeech(context, this);
    }

    public static void start(Context context) {
        shared = new Speaker(context);
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Drops whatever is being spoken and speaks the text.
     */
    public void speak(String text) {
        // The text itself serves as the utterance id.
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }
}
