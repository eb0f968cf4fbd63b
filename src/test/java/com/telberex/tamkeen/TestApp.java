package com.telberex.tamkeen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.telberex.tamkeen.customviews.QuranPageView;
import com.telberex.tamkeen.database.AppDataBase;
import com.telberex.tamkeen.fragments.MainFragment;
import com.telberex.tamkeen.fragments.QuranPageFragment;
import com.telberex.tamkeen.models.BookmarkManager;
import com.telberex.tamkeen.models.Storage;
import com.telberex.tamkeen.services.RemovingTashkeelService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as a launcher would, and reads what its pages show.
 */
public final class TestApp {

    /**
     * Process-wide singletons outlive a Robolectric test; each test starts without them.
     */
    public static void reset() {
        setStatic(Storage.class, "storage", null);
        setStatic(BookmarkManager.class, "bookmarkManager", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    public static MainActivity launch() {
        reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the database transactions queued so far (MainActivity's CheckLines).
     */
    public static void awaitTransactions() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        FlowManager.getDatabase(AppDataBase.class).beginTransactionAsync(db -> done.countDown()).build().execute();
        done.await(60, TimeUnit.SECONDS);
    }

    /**
     * Runs the tashkeel removal the launch started, as the service's worker thread would.
     */
    public static void removeTashkeel() throws Exception {
        awaitTransactions();
        Method onHandleIntent = RemovingTashkeelService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        onHandleIntent.invoke(Robolectric.setupService(RemovingTashkeelService.class), (Object) null);
    }

    public static MainFragment mainFragment(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The resumed page fragment: the one the pager shows.
     */
    public static QuranPageFragment currentPage(MainActivity activity) {
        for (Fragment f : mainFragment(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof QuranPageFragment && f.isResumed()) return (QuranPageFragment) f;
        }
        throw new AssertionError("no page shown");
    }

    public static QuranPageView pageView(MainActivity activity) {
        return currentPage(activity).getView().findViewById(R.id.page_view);
    }

    /**
     * Draws the view and returns its lines top to bottom, each in reading order; hidden words
     * (transparent paint) read as "_".
     */
    public static List<String> drawnLines(QuranPageView view) {
        List<Float> ys = new ArrayList<>();
        List<StringBuilder> lines = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                int i = ys.indexOf(y);
                if (i < 0) {
                    ys.add(y);
                    lines.add(new StringBuilder());
                    i = ys.size() - 1;
                }
                // words are drawn from the left, so each one goes before the words already read
                lines.get(i).insert(0, (paint.getColor() == Color.TRANSPARENT ? "_" : text) + " ");
            }
        };
        view.draw(canvas);
        List<String> result = new ArrayList<>();
        for (StringBuilder line : lines) result.add(line.toString().trim());
        return result;
    }

    private static void setStatic(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
