/*
 * Displays one page and links it to app-wide EventBus traffic. Arguments from getInstance give the
 * zero-based position and the tasmee3 flag, and onViewCreated uses them to set up the page view,
 * the number label, tap handlers and mirrored liner decorations. Between onStart and onStop the
 * fragment is registered, so it receives spoken text, ayat-display toggles, night-mode changes,
 * vibration and tutorial-finish events. In tasmee3 mode a draggable word indicator is placed on
 * the page, and its moves are fed to the page view. Indicator setup needs both a binding and a bus
 * registration, so it is retried from onStart, setMenuVisibility and the ayat event.
 */
package com.telberex.tamkeen.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.telberex.tamkeen.MyApplication;
import com.telberex.tamkeen.R;
import com.telberex.tamkeen.analytics.EventReporter;
import com.telberex.tamkeen.databinding.FragmentQuranPageBinding;
import com.telberex.tamkeen.events.AyatDisplayStatusEvent;
import com.telberex.tamkeen.events.FinishKashefTutorialEvent;
import com.telberex.tamkeen.events.NightModeChangeEvent;
import com.telberex.tamkeen.events.OnSingleScreenClickEvent;
import com.telberex.tamkeen.events.SpokenTextEvent;
import com.telberex.tamkeen.events.ViberateEvent;
import com.telberex.tamkeen.events.WordsIndecatorFinishTouchingEvent;
import com.telberex.tamkeen.events.WordsIndecatorStartTouchingEvent;
import com.telberex.tamkeen.models.Storage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuranPageFragment extends Fragment {

    private static final String KEY_POSITION = "Position";

    private static final String SHOW_TASMEE3_MODE = "tasmee3";

    FragmentQuranPageBinding mBinding;

    /**
     * Offset from the finger's raw position to the indicator's position, taken on ACTION_DOWN so
     * the indicator keeps its grip point; for example, view x 960 and raw x 1000 give dX -40, so a
     * finger at 900 puts the indicator at 860.
     */
    float dX;
    float dY;
    float lastX;
    float lastY;

    /**
     * Refreshed from Storage each time onNightMode runs.
     */
    private boolean nightMode;

    /**
     * Zero-based position of this page; the displayed page number is this value + 1.
     */
    int pageNumber;

    /**
     * Starts from the arguments, then flips on every AyatDisplayStatusEvent.
     */
    private boolean mTasmee3Mode;
    ArrayList<String> returned_worng_words = new ArrayList<>();

    /**
     * Created with the fragment; its pending callbacks are cleared in onStop.
     */
    Handler handler = new Handler();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpokenTextEvent event) {
        // Events for other pages are ignored; the comparison uses the zero-based position.
        if (event.getPageNumber() == pageNumber) {
            Log.i("onMessageEvent", event.getPageNumber() + "");
            mBinding.pageView.onSpokenText(event.getSpokenText(), event.isPartialResult());
        }
    }

    /**
     * Marked sticky, so on registration it also receives the latest event posted with postSticky,
     * if any; the long press below uses a plain post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AyatDisplayStatusEvent event) {
        // The mode is toggled, not read from the event, so every registered page flips on each
        // long press, and two events cancel out.
        mTasmee3Mode = !mTasmee3Mode;
        mBinding.wordImageIndicator.setVisibility(mTasmee3Mode ? View.VISIBLE : View.INVISIBLE);
        mBinding.pageView.ayatDisplayStatus(event.isShowAyat());
        // Only the page that posted the event re-attaches the indicator listener and may show the
        // tutorial.
        if (event.getPageNumber() == pageNumber) {
            addIndicatorListener();
            showTutorialIfFirstTime();
        }
    }

    /**
     * No thread mode is given, so it runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(NightModeChangeEvent event) {
        onNightMode();
    }


    private void onNightMode() {
        // The stored setting is read before the binding check, so the field stays current even
        // when no view exists yet.
        nightMode = Storage.getInstance(MyApplication.getAppContext()).isNightMode();

        if(mBinding == null) return;

        mBinding.pageNumber.setTextColor(nightMode ? Color.WHITE : Color.BLACK);
        mBinding.pageView.onNightModeChanged();
        mBinding.pageContainer.setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
    }

    /**
     * Arguments go in a Bundle so the position and mode can be restored when the framework
     * recreates the fragment.
     */
    public static QuranPageFragment getInstance(int position, boolean showTasmee3) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putBoolean(SHOW_TASMEE3_MODE, showTasmee3);
        QuranPageFragment fragment = new QuranPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quran_page, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs arguments set through getInstance; missing keys fall back to position 0 and
        // tasmee3 off.
        pageNumber = getArguments().getInt(KEY_POSITION, 0);
        mTasmee3Mode = getArguments().getBoolean(SHOW_TASMEE3_MODE, false);
        initializeViews();

        setPageLiner();
    }

    private void showTutorialIfFirstTime() {
        // The tutorial appears only in tasmee3 mode while Storage reports it unseen;
        // FinishKashefTutorialEvent hides it again.
        if (mTasmee3Mode && !isKashefTutorialShown()) {
            mBinding.tutorialBackground.setVisibility(View.VISIBLE);
            mBinding.kashefTutorial.setVisibility(View.VISIBLE);
        }
    }

    private boolean isKashefTutorialShown() {
        return Storage.getInstance(getContext()).isKashefTutorialShown();
    }

    private void setPageLiner() {

        ConstraintLayout.LayoutParams innerParam = (ConstraintLayout.LayoutParams) mBinding.insiderPageLiner.getLayoutParams();
        ConstraintLayout.LayoutParams outerParam = (ConstraintLayout.LayoutParams) mBinding.outerPageLiner.getLayoutParams();

        // Even positions, such as 0 for page 1, anchor the inner liner to the end and the outer
        // liner to the start without rotation; odd positions swap the anchors and rotate both
        // liners by 180 degrees, mirroring facing pages.
        if (pageNumber % 2 == 0) {
            innerParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            outerParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

            mBinding.insiderPageLiner.setRotation(0f);
            mBinding.outerPageLiner.setRotation(0f);
        } else {
            outerParam.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            innerParam.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            mBinding.insiderPageLiner.setRotation(180f);
            mBinding.outerPageLiner.setRotation(180f);
        }

        // The edited params are applied again so the new constraints take effect.
        mBinding.insiderPageLiner.setLayoutParams(innerParam);
        mBinding.outerPageLiner.setLayoutParams(outerParam);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration must come before addIndicatorListener, which returns early while the
        // fragment is unregistered.
        EventBus.getDefault().register(this);
        addIndicatorListener();
        // Applies the current night setting on every start, picking up changes made while the
        // fragment was stopped.
        onNightMode();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Drops the touch listener and the queued visibility runnables so nothing acts on the view
        // after stop.
        mBinding.wordImageIndicator.setOnTouchListener(null);
        handler.removeCallbacksAndMessages(null);
    }

    private void initializeViews() {
        // the page view expects the position offset by 2
        mBinding.pageView.setPageNumber(pageNumber + 2, mTasmee3Mode);
        // The label is one-based, so position 0 shows "1".
        mBinding.pageNumber.setText(String.valueOf(pageNumber + 1));
        mBinding.touch.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mTasmee3Mode && !isKashefTutorialShown()) {
                    // long press is disabled until the kashef tutorial has been shown
                    return false;
                }
                // Tags the event with this position so only this page re-attaches the indicator
                // and checks the tutorial, while all registered pages toggle the mode.
                AyatDisplayStatusEvent event = new AyatDisplayStatusEvent(true);
                event.setPageNumber(pageNumber);
                EventBus.getDefault().post(event);
                return true;
            }
        });
        mBinding.touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no page, so subscribers cannot tell which page was tapped.
                OnSingleScreenClickEvent singleScreenClickEvent = new OnSingleScreenClickEvent();
                EventBus.getDefault().post(singleScreenClickEvent);
            }
        });
    }


    private void addIndicatorListener() {
        // Both the view binding and a bus registration are required.
        if (mBinding == null || !EventBus.getDefault().isRegistered(this)) return;
        if (!mTasmee3Mode) {
            mBinding.wordImageIndicator.setOnTouchListener(null);
            // disable indicator
            return;
        }
        // Starts at the right edge of the page view, for example width 1080 minus indicator 120
        // gives x 960. Posted, so the widths are read after the first layout.
        mBinding.pageView.post(new Runnable() {
            @Override
            public void run() {
                // Only the y position comes from the page view.
                repositionWordIndicator(
                        mBinding.pageView.getWidth() - mBinding.wordImageIndicator.getWidth(),
                        mBinding.pageView.getWordIndecatorYPosition());
            }
        });

        mBinding.wordImageIndicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Posted on every callback, including each move, not only on the initial press.
                EventBus.getDefault().post(new WordsIndecatorStartTouchingEvent());
                final float X = motionEvent.getRawX();
                final float Y = motionEvent.getRawY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Remember where we started
                        dX = view.getX() - motionEvent.getRawX();
                        dY = view.getY() - motionEvent.getRawY();
                        lastX = X;
                        lastY = Y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Move the indicator with the finger
                        repositionWordIndicator(X + dX, Y + dY);
                        Log.i("coaordante", "x= " + motionEvent.getRawX() + " RawY= " + Y + " y= " + view.getY() + motionEvent.getRawY() + " dy =" + dY);
                        // The page view gets the finger's raw screen coordinates, not the
                        // indicator's adjusted position.
                        updatePageView(X, Y);

                        break;
                    // Releasing and cancelling both end the drag: the finish event is posted and
                    // the use is reported.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        EventBus.getDefault().post(new WordsIndecatorFinishTouchingEvent());
                        EventReporter.report("user_used_kashef", null);
                        break;
                    default:
                        // Unhandled actions, such as a second finger going down, are not consumed.
                        return false;
                }
                return true;
            }
        });
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Pager adapters call this when the page becomes current; becoming visible retries the
        // indicator setup.
        if (menuVisible)
            addIndicatorListener();
    }

    private void repositionWordIndicator(float x, float y) {
        // A zero-duration animation places the indicator at once.
        mBinding.wordImageIndicator.animate().x(x).y(y).setDuration(0).start();

        // Each call queues another runnable that shows the indicator after 500 ms, so a drag
        // queues one per move; onStop clears them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.wordImageIndicator.setVisibility(View.VISIBLE);
            }
        }, 500);

    }

    private void updatePageView(float x, float y) {
        mBinding.pageView.updateVisibleWords(x, y);
    }


    @Subscribe
    public void onEvent(ViberateEvent event) {
        // Uses the hosting activity's vibrator service; if it is null, nothing happens.
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null)
            return;
        v.vibrate(400);
    }

    /**
     * Hides the kashef tutorial.
     */
    @Subscribe
    public void onEvent(FinishKashefTutorialEvent event) {
        // The background is removed from the layout, but the tutorial is only made invisible and
        // keeps its space.
        mBinding.tutorialBackground.setVisibility(View.GONE);
        mBinding.kashefTutorial.setVisibility(View.INVISIBLE);
    }

}
