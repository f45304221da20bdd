/*
 * Checks the word quiz screen, which shows a word and four meaning cards and marks a tapped card
 * as right or wrong. The helpers share the work: loaded builds the activity and waits for the word
 * to appear, answer finds the slot holding the answer and marks reads each card's background
 * resource. One test enters from the home card, taps a wrong card, expects both marks and then
 * checks that the next button restarts the quiz. The other passes a "quiz" extra, checks that the
 * word is spoken and that a right pick marks only that card.
 */
package com.zenmera.urdutoenglishdictionary.learn_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LearnUrduQuizActivityTest {

    /**
     * Card order matches choiceWord1 to 4 and meaning1 to 4, so one index means the same slot in
     * every helper.
     */
    static final int[] CARDS = {R.id.cardMeaning1, R.id.cardMeaning2, R.id.cardMeaning3, R.id.cardMeaning4};

    static LearnUrduQuizActivity loaded(Intent intent) {
        LearnUrduQuizActivity quiz = Robolectric.buildActivity(LearnUrduQuizActivity.class, intent).setup().get();
        TextView word = quiz.findViewById(R.id.wordView);
        // The quiz fills its word in asynchronously, so the test waits for non-empty text before
        // reading choices.
        Wait.until(() -> word.getText().length() > 0);
        return quiz;
    }

    /** The card whose choice is the answer, 0 to 3. */
    static int answer(LearnUrduQuizActivity quiz) {
        // Gives -1 if answerWord is in none of the four choices, which the callers reject with a
        // check for 0 or more.
        return Arrays.asList(quiz.choiceWord1, quiz.choiceWord2, quiz.choiceWord3, quiz.choiceWord4).indexOf(quiz.answerWord);
    }

    /** Each card's mark: "right", "wrong" or "-". */
    static String marks(LearnUrduQuizActivity quiz) {
        StringBuilder marks = new StringBuilder();
        for (int card : CARDS) {
            // The drawable's source resource id tells the correct and wrong backgrounds apart; any
            // other background counts as "-".
            int background = shadowOf(quiz.findViewById(card).getBackground()).getCreatedFromResId();
            marks.append(background == R.drawable.correct_background ? "right " : background == R.drawable.wrong_background ? "wrong " : "- ");
        }
        return marks.toString().trim();
    }

    @Test
    public void homeCardAsksAWordWithFourMeaningsMarksAPickAndGoesOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_quiz).performClick();
        LearnUrduQuizActivity quiz = loaded(shadowOf(main).getNextStartedActivity());
        int right = answer(quiz);
        assertTrue(right >= 0);
        assertEquals(quiz.answerWord, ((TextView) quiz.findViewById(R.id.wordView)).getText().toString());
        for (int id : new int[]{R.id.meaning1, R.id.meaning2, R.id.meaning3, R.id.meaning4}) {
            assertTrue(((TextView) quiz.findViewById(id)).getText().length() > 0);
        }
        // Always picks a different card: for example, a right answer at 3 gives a wrong pick at 0.
        int wrong = (right + 1) % 4;
        quiz.findViewById(CARDS[wrong]).performClick();
        String[] expected = {"-", "-", "-", "-"};
        expected[right] = "right";
        expected[wrong] = "wrong";
        assertEquals(String.join(" ", expected), marks(quiz));

        View next = quiz.findViewById(R.id.checkButton);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // The next button starts a fresh quiz activity and finishes this one.
        assertEquals(LearnUrduQuizActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theQuizWordIsAskedAndOnlyTheRightPickIsMarked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnUrduQuizActivity.class).putExtra("quiz", "water");
        LearnUrduQuizActivity quiz = loaded(intent);
        assertEquals("water", quiz.answerWord);
        // Adding US availability before calling onInit with SUCCESS makes the check for US English
        // report it available, so the word is spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("water", speech.getLastSpokenText());
        int right = answer(quiz);
        // The meaning in the answer's slot is the Urdu for "water".
        assertEquals("پانی", Arrays.asList(quiz.choiceMeaning1, quiz.choiceMeaning2, quiz.choiceMeaning3, quiz.choiceMeaning4).get(right));
        quiz.findViewById(CARDS[right]).performClick();
        String[] expected = {"-", "-", "-", "-"};
        expected[right] = "right";
        assertEquals(String.join(" ", expected), marks(quiz));
    }
}
