/*
 * Runs the main reading screen: it inflates FragmentMainBinding, fills the ViewPager with one
 * QuranPageFragment per Mushaf page, and wires the tool bar to dialogs, bookmark storage and night
 * mode. The record button starts or stops speech recognition through the Speech library. Each
 * non-empty result has its tashkeel removed and is posted as a SpokenTextEvent for the pager
 * position shown. Other screens steer it through EventBus events, which it receives only between
 * onStart and onStop. onCreateView must run before onViewCreated and every handler, because they
 * all reach views through mBinding.
 */
package com.telberex.tamkeen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telberex.tamkeen.R;
import com.telberex.tamkeen.database.Soora;
import com.telberex.tamkeen.databinding.FragmentMainBinding;
import com.telberex.tamkeen.events.AyatDisplayStatusEvent;
import com.telberex.tamkeen.events.FinishKashefTutorialEvent;
import com.telberex.tamkeen.events.MoveToPageEvent;
import com.telberex.tamkeen.events.NightModeChangeEvent;
import com.telberex.tamkeen.events.OnSingleScreenClickEvent;
import com.telberex.tamkeen.events.RemoveBookmarkEvent;
import com.telberex.tamkeen.events.SpokenTextEvent;
import com.telberex.tamkeen.events.WordsIndecatorFinishTouchingEvent;
import com.telberex.tamkeen.fragments.dialogs.BookmarksDialog;
import com.telberex.tamkeen.fragments.dialogs.InfoDialog;
import com.telberex.tamkeen.fragments.dialogs.SearchDialog;
import com.telberex.tamkeen.models.BookmarkManager;
import com.telberex.tamkeen.models.Storage;
import com.telberex.tamkeen.recordermanager.PermissionHandler;
import com.telberex.tamkeen.services.RemovingTashkeelService;
import com.telberex.tamkeen.utils.QuranInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the pager of Mushaf pages, the tool bar and the record button. It hands the
 * recognised speech and the tool bar choices on to the pages and dialogs.
 */
public class MainFragment extends Fragment {

    /**
     * Set in onCreateView. Every handler and listener here reads views through it, so none may run
     * before the view exists.
     */
    FragmentMainBinding mBinding;
    /**
     * The mode that pages created from now on start in; flipped by every AyatDisplayStatusEvent.
     */
    boolean tasmee3Mode;
    /**
     * The last bookmarks dialog opened from the menu, kept so that onEvent(MoveToPageEvent) can
     * close it after a jump. It is null until that menu item is first chosen.
     */
    BookmarksDialog bookmarksDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        // Registers this fragment as the click target; without this the binding drops record
        // button clicks.
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the
        // other pages held by the pager stay at most started.
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return QuranPageFragment.getInstance(position, tasmee3Mode);
            }

            @Override
            public int getCount() {
                // The pager has QURAN_PAGES_NUMBER positions, 0 to that count minus one, which
                // show pages 1 to the count.
                return QuranInfo.QURAN_PAGES_NUMBER;
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bookmark icon reflects only the page shown, so each newly selected page
                // refreshes it.
                updateBookmarkIcon();
            }
        });
        initializeToolBar();
        // This first call covers position 0, because onPageSelected is not fired for the page
        // shown at start.
        updateBookmarkIcon();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while the fragment is started. EventBus does not hand
        // non-sticky events posted while it is stopped to this fragment later.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initializeToolBar() {
        // The included tool bar's root is the Toolbar itself, so the menu and overflow icon are
        // set on it directly.
        Toolbar toolbar = (Toolbar) mBinding.toolBar.getRoot();
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_white_24dp));
        // Must follow inflateMenu, because updateNightModeTitle looks up the night_mode item in
        // this menu.
        updateNightModeTitle();
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_book_marks) {
                    // A new dialog is made on every click, and the field is overwritten so it
                    // always points at the latest one.
                    bookmarksDialog = new BookmarksDialog();
                    bookmarksDialog.show(getChildFragmentManager(), "bookmarks");
                } else if (item.getItemId() == R.id.night_mode) {
                    Storage storage = Storage.getInstance(getContext());
                    // Saves the inverse of the stored flag, then reads it again for the title and
                    // the event, so listeners get the new value. For example, a stored false saves
                    // true and the event carries true.
                    storage.save(!storage.isNightMode(), Storage.NIGHT_MODE);
                    updateNightModeTitle();
                    EventBus.getDefault().post(new NightModeChangeEvent(storage.isNightMode()));
                } else {
                    // Returning false leaves any other menu item to its default handling.
                    return false;
                }
                return true;
            }
        });
        mBinding.toolBar.bookMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After saving, the icon is recomputed from BookmarkManager rather than set
                // directly, so it shows whatever state save left for the current page.
                BookmarkManager.getInstance(getContext()).save(getCurrentPage(), getContext());
                updateBookmarkIcon();
            }
        });
        mBinding.toolBar.voiceSearchClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click shows a fresh SearchDialog under the child fragment manager.
                new SearchDialog().show(getChildFragmentManager(), "search");
            }
        });
        mBinding.toolBar.sowarMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSowarList();
            }
        });
        mBinding.toolBar.moreOptionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreOptions(v);
            }
        });
    }

    private void showSowarList() {
        // Loads every Soora row each time the list opens. The list is final so that the click
        // lambda can map the tapped index back to the same rows.
        final List<Soora> sowar = SQLite.select().from(Soora.class).queryList();
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.sowar)
                .setItems(Soora.getSowarsNames(sowar).toArray(new String[0]), (dialog, which) ->
                        EventBus.getDefault().post(new MoveToPageEvent(sowar.get(which).quranPage.pageNumber)))
                .show();
    }

    private void showMoreOptions(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        popupMenu.inflate(R.menu.more_options_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int type;
                // Each of the four items maps to one InfoDialog type. Any other id returns false
                // without showing a dialog.
                if (item.getItemId() == R.id.about_tamkeen) type = InfoDialog.ABOUT_TAMKEEN;
                else if (item.getItemId() == R.id.donate_with_tamkeen) type = InfoDialog.VOLUNTEER;
                else if (item.getItemId() == R.id.contact_us) type = InfoDialog.CONTACT_US;
                else if (item.getItemId() == R.id.how_to_use) type = InfoDialog.HOW_TO_USE;
                else return false;
                // getInstance is called on a new InfoDialog, and the dialog it returns is the one
                // shown.
                new InfoDialog().getInstance(type).show(getChildFragmentManager(), "info");
                return true;
            }
        });
        popupMenu.show();
    }

    private void updateNightModeTitle() {
        MenuItem item = ((Toolbar) mBinding.toolBar.getRoot()).getMenu().findItem(R.id.night_mode);
        // The title names the action to take: while night mode is on it offers to cancel it,
        // otherwise it offers to turn it on.
        item.setTitle(Storage.getInstance(getContext()).isNightMode() ? R.string.cancel_night_mode : R.string.night_mode);
    }

    /**
     * The Mushaf page shown now; pager position p shows page p + 1.
     */
    private int getCurrentPage() {
        return mBinding.viewPager.getCurrentItem() + 1;
    }

    private void updateBookmarkIcon() {
        // A page counts as bookmarked when BookmarkManager has an entry for its 1-based number.
        // For example, position 0 checks page 1.
        boolean bookmarked = BookmarkManager.getInstance(getContext()).getBookMark(getCurrentPage()) != null;
        mBinding.toolBar.bookMark.setImageResource(bookmarked ? R.drawable.ic_bookmark_white_24dp : R.drawable.ic_bookmark_border_white_24dp);
    }

    /**
     * Starts listening, or stops it when already listening. Without RECORD_AUDIO it asks for it.
     */
    public void onRecordButtonClick(View view) {
        // Without RECORD_AUDIO the click only requests the permission, and the user has to press
        // again after granting it.
        if (!PermissionHandler.checkPermission(getActivity(), PermissionHandler.RECORD_AUDIO)) {
            PermissionHandler.askForPermission(PermissionHandler.RECORD_AUDIO, getActivity());
            return;
        }
        // Speech.init runs on every click, and isListening then decides whether this press stops
        // or starts listening.
        Speech speech = Speech.init(getActivity(), getActivity().getPackageName());
        if (speech.isListening()) {
            speech.stopListening();
            // The progress container is hidden on a manual stop as well, since no final result
            // will arrive to hide it.
            mBinding.progressViewContainer.setVisibility(View.GONE);
            return;
        }
        try {
            speech.startListening(mBinding.speechProgress, new SpeechDelegate() {
                @Override
                public void onStartOfSpeech() {
                }

                @Override
                public void onSpeechRmsChanged(float value) {
                }

                @Override
                public void onSpeechPartialResults(List<String> results) {
                    // Only the first partial hypothesis is posted, marked as partial. An empty
                    // list posts nothing.
                    if (!results.isEmpty()) postSpokenText(results.get(0), true);
                }

                @Override
                public void onSpeechResult(String result) {
                    // A final result ends the session, so the progress container is hidden before
                    // the text is posted.
                    mBinding.progressViewContainer.setVisibility(View.GONE);
                    postSpokenText(result, false);
                }
            });
            // The container is shown only after startListening returns without throwing. If
            // recognition is unavailable or voice typing is disabled, the exception is printed and
            // the container stays hidden.
            mBinding.progressViewContainer.setVisibility(View.VISIBLE);
        } catch (SpeechRecognitionNotAvailable | GoogleVoiceTypingDisabledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the text to the page shown now, in the form the page's comparison expects.
     */
    private void postSpokenText(String text, boolean partialResult) {
        // Empty text is dropped, so neither partial nor final events ever carry an empty string.
        if (text.isEmpty()) return;
        SpokenTextEvent event = new SpokenTextEvent();
        // The event carries the 0-based pager position, not the 1-based page number: page 1 is
        // sent as 0.
        event.setPageNumber(mBinding.viewPager.getCurrentItem());
        event.setPartialResult(partialResult);
        // The text posted is what removeTashkeel returns, not the raw recogniser output.
        event.setSpokenText(new RemovingTashkeelService().removeTashkeel(text));
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoveToPageEvent event) {
        // The event is 1-based and the pager 0-based, so page 50 selects position 49. Passing
        // false jumps there without a scroll animation.
        mBinding.viewPager.setCurrentItem(event.getPageNumber() - 1, false);
        // Closes the bookmarks dialog only if one was opened and is still showing, so a jump from
        // that dialog returns straight to the page.
        if (bookmarksDialog != null && bookmarksDialog.getDialog() != null && bookmarksDialog.getDialog().isShowing())
            bookmarksDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AyatDisplayStatusEvent event) {
        // Each event flips the mode whatever it contains, so two events in a row restore the
        // previous mode.
        tasmee3Mode = !tasmee3Mode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnSingleScreenClickEvent event) {
        View toolBar = mBinding.toolBar.getRoot();
        // Each single screen tap toggles the tool bar between shown and gone.
        toolBar.setVisibility(toolBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveBookmarkEvent event) {
        // Uses the same BookmarkManager.save call as the bookmark icon. The icon is then
        // recomputed for the page on screen, which may not be the event's page.
        BookmarkManager.getInstance(getContext()).save(event.getPageNumber(), getContext());
        updateBookmarkIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WordsIndecatorFinishTouchingEvent event) {
        Storage storage = Storage.getInstance(getContext());
        // After the first such event the check returns early. The flag is saved before the post,
        // so listeners of FinishKashefTutorialEvent already see it stored.
        if (storage.isKashefTutorialShown()) return;
        storage.save(true, Storage.FINISH_KASHEF_TUTORIAL);
        EventBus.getDefault().post(new FinishKashefTutorialEvent());
    }
}
