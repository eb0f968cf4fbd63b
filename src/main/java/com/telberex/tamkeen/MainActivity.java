/*
 * Forces an Arabic locale when the device is neither Arabic nor Hebrew, keeps the screen on, pads
 * the root view for system bars, and places MainFragment in the fragment container. Startup also
 * writes back every LineInPage row through a DBFlow update transaction. It starts
 * RemovingTashkeelService as long as Storage has not reported that work as finished. A speech
 * recognizer started with request code 112 returns its first result through onActivityResult.
 */
package com.telberex.tamkeen;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.telberex.tamkeen.database.AppDataBase;
import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.fragments.MainFragment;
import com.telberex.tamkeen.models.Storage;
import com.telberex.tamkeen.services.RemovingTashkeelService;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks to pick out results from displaySpeechRecognizer.
     */
    private static final int SPEECH_REQUEST_CODE = 112;
    /**
     * Tag given to the fragment when it is placed in the container.
     */
    private static final String MAIN_FRAGMENT = "MainFragment";

    TextView texto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the locale change applies to the
        // resources the layout is inflated with.
        setLanguage();
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        applyWindowInsets();
        // After recreation the fragment manager has already restored MainFragment.
        if (savedInstanceState == null) replaceFragment(new MainFragment());
        // Both checks run on every onCreate, including recreation after a configuration change,
        // unlike the fragment replacement above.
        CheckLines();
        CheckRemovingTashkeel();
    }

    private void applyWindowInsets() {
        // The root view is padded with the union of system bar and display cutout insets; for
        // example, a 24px status bar and a 48px navigation bar give top padding 24 and bottom
        // padding 48.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activity_main), (v, insets) -> {
            Insets systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
            );
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // The insets are returned without being consumed, so child views still receive them.
            return insets;
        });
    }

    private void CheckRemovingTashkeel() {
        Intent startServiceIntent = new Intent(this, RemovingTashkeelService.class);
        // The service is started only while the Storage flag is false, so each launch starts it
        // again until that flag reports completion.
        if (!(Storage.getInstance(getApplicationContext()).isFinishedRemovingTashkeelFromAllQuran())) {
            startService(startServiceIntent);
        }
    }

    private void CheckLines() {
        long start = System.currentTimeMillis();
        // Loads every LineInPage row into memory at once; an empty table gives an empty update
        // batch.
        List<LineInPage> lineInPageList = SQLite.select().from(LineInPage.class).queryList();
        for (int i = 0; i < lineInPageList.size(); i++) {
            LineInPage lineInPage = lineInPageList.get(i);
        }
        // All loaded rows are written back through the model adapter's update path in one batched
        // transaction.
        FastStoreModelTransaction<LineInPage> fastStoreModelTransaction =
                FastStoreModelTransaction.updateBuilder(FlowManager.getModelAdapter(LineInPage.class)).
                        addAll(
                                lineInPageList)
                        .build();
        // beginTransactionAsync queues the transaction, so the logged duration covers the query
        // and the hand-off, not necessarily the finished update.
        Transaction transaction = FlowManager.getDatabase(AppDataBase.class).beginTransactionAsync(fastStoreModelTransaction).build();
        transaction.execute();
        long end = System.currentTimeMillis();
        Log.i("timetoGoWithAllLines", "" + (end - start));

    }

    private void replaceFragment(Fragment newFragment) {
        // replace removes whatever fragment sits in fragment_container before adding the new one,
        // and commit schedules the change rather than running it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, newFragment, MAIN_FRAGMENT)
                .commit();
    }

    // Create an intent that can start the Speech Recognizer activity
    private void displaySpeechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Asks the recognizer for Arabic with the free-form language model.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar");
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Start the activity, the intent will be populated with the speech text
        startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This callback is invoked when the Speech Recognizer returns.
        // This is where you process the intent and extract the speech text from the intent.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            String spokenText = results.get(0);
            texto.setText(texto.getText().toString() + "\n" + results.get(0));
        }
        // The base class still receives every result, including those for other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setLanguage() {
        // A device already set to Arabic, or to Hebrew under its legacy code iw, keeps its locale;
        // any other language, such as en, has both the default locale and the resource
        // configuration switched to ar.
        if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("iw")) {

        } else {
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, null);
        }
    }
}
