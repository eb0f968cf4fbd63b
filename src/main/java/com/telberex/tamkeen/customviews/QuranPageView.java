/*
 * Draws one page of Quran text as a grid of sixteen equal rows and reveals its words as
 * speech-recognition results match them in order. setPageNumber must run first: it loads the page
 * and its lines from the database, splits each line into display words (mMatrix), and classifies
 * every word in mRecitingMatrix as hidden 0, shown 1 or fixed 2, while appending the matchable
 * words to quranPageWords. onSpokenText rewrites a recognised phrase through several correction
 * passes, then walks quranPageWords from index_of_last_drawn_word, invoking each word that matches
 * and repainting. updateVisibleWords, displayAyatUntilSuraStarting and ayatDisplayStatus rewrite
 * the same matrix and counter from touches or mode changes, so the two must be changed together.
 * onDraw lays each line out right to left and records aya marker positions that getAyaIndex later
 * reads.
 */
package com.telberex.tamkeen.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telberex.tamkeen.MyApplication;
import com.telberex.tamkeen.R;
import com.telberex.tamkeen.analytics.EventReporter;
import com.telberex.tamkeen.customviews.speechprogressview.QuranWord;
import com.telberex.tamkeen.database.LineInPage;
import com.telberex.tamkeen.database.LineInPage_Table;
import com.telberex.tamkeen.database.QuranPage;
import com.telberex.tamkeen.database.QuranPage_Table;
import com.telberex.tamkeen.events.DebugRecordingEvent;
import com.telberex.tamkeen.events.ViberateEvent;
import com.telberex.tamkeen.models.Storage;
import com.telberex.tamkeen.utils.spokenWordsObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuranPageView extends View implements View.OnTouchListener {

    /**
     * Base size a copy of correctPaint is set to before the reference line is measured;
     * getFitTextSize scales linearly from it.
     */
    private static final float REFERENCE_TEXT_SIZE = 100;
	/**
	 * View width in pixels that mFitTextSize was computed for; -1 means nothing is cached, so the
	 * first call with a positive width always recomputes.
	 */
	private int mFitTextSizeForWidth = -1;
    /**
     * Static, so the reference line is read from the database once and shared by every instance of
     * the view.
     */
    private static String sReferenceLineValue;

    /**
     * Keys are "line,word" strings; each Point holds the x just past an aya marker and its
     * following gap, plus the marker's top y. drawLine fills it and getAyaIndex reads it, so it is
     * empty until the first draw.
     */
    Map<String, Point> ayaNumberMap = new HashMap<>();
    boolean mTasmee3Mode = false;
    private QuranPage quranPage;
    private List<LineInPage> linesArr;
    /**
     * Display words of each line with empty tokens removed; mMatrix[line][word] lines up index for
     * index with mRecitingMatrix.
     */
    String[][] mMatrix;

    Paint correctPaint;
    private float mFitTextSize;
    Rect boundsCalculator;
    Rect textBounds;
    private Bitmap ayaShape;
    Paint hidingPaint;
    Paint numberPaint;

    /**
     * Per-word state: 0 draws with the transparent hidingPaint, 1 draws visible, and 2 marks aya
     * numbers, sura-title lines and qualifying basmala lines, which draw visible and which the
     * display helpers leave unchanged.
     */
    protected int[][] mRecitingMatrix;
    /**
     * Heights of the words of the line last passed to getWordsWidth; drawLine reads it for that
     * same line, so each line must be measured just before it is drawn.
     */
    private float[] wordsHEights;
    private float eachHeight;
    /**
     * Fixed gap of 4 dp, converted to pixels in initPaints, used when a line is centred instead of
     * justified; the local of the same name in onDraw is the justified gap.
     */
    private float spaceWidth;
    /**
     * Width of the last measured line without gaps, with each aya number counted as the marker
     * bitmap's width; onDraw spreads the rest of the allowed width between the words.
     */
    float allWordsWidthWithoutSpace;

    private Bitmap soraBorder;
    /**
     * Becomes two row heights when the first line contains a sura title; otherwise it keeps its
     * earlier value, 0 at start.
     */
    private float wordIndecatorYPosition = 0;

    /**
     * Read once when the view is created; onNightModeChanged reads it again and recolours the
     * paints.
     */
    private boolean isNightMode = Storage.getInstance(MyApplication.getAppContext()).isNightMode();

    public QuranPageView(Context context) {
        super(context);
    }

    public QuranPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public QuranPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Marks one word as shown, including an entry that was 2. The indexes must fall inside
     * mRecitingMatrix, and nothing is repainted here, so the caller must invalidate.
     */
    public void invokeWord(int line, int word) {
        mRecitingMatrix[line][word] = 1;
    }

    /**
     * Scales the paint's current size by the ratio of the target width to the measured text width,
     * then adds ten percent. Example: size 100, text measuring 2000 px and width 1000 px give 50,
     * returned as 55.
     */
    public static float getFitTextSize(Paint textPaint, float width, String text) {
        float scaleFraction = width / textPaint.measureText(text);
        float textSize = textPaint.getTextSize() * scaleFraction;
        return textSize + 0.1f * textSize;
    }

    /**
     * Returns each word's bounds width and records its height. Aya-number tokens are measured with
     * numberPaint at 60 percent of correctPaint's size (size 50 gives 30), yet add the marker
     * bitmap's width to the running total rather than the digits' width. Each call resets
     * allWordsWidthWithoutSpace and replaces wordsHEights.
     */
    private float[] getWordsWidth(String[] wordsArr) {
        allWordsWidthWithoutSpace = 0;
        float[] all = new float[wordsArr.length];
        wordsHEights = new float[wordsArr.length];
        for (int i = 0; i < wordsArr.length; i++) {
            if (isWordContainNumber(wordsArr[i])) {
                numberPaint.setTextSize(0.60f * correctPaint.getTextSize());
                allWordsWidthWithoutSpace += ayaShape.getWidth();
                numberPaint.getTextBounds(wordsArr[i], 0, wordsArr[i].length(), boundsCalculator);
            } else {
                correctPaint.getTextBounds(wordsArr[i], 0, wordsArr[i].length(), boundsCalculator);
                allWordsWidthWithoutSpace += boundsCalculator.width();
            }
            all[i] = boundsCalculator.width();
            wordsHEights[i] = boundsCalculator.height();
        }
        return all;
    }

    /**
     * True when any Arabic-Indic digit from ٠ to ٩ appears anywhere in the string; the other
     * methods use this test to tell aya-number tokens from words.
     */
    private boolean isWordContainNumber(String string) {
        return string.contains("٠") || string.contains("١") || string.contains("٢") || string.contains("٣") || string.contains("٤") || string.contains("٥") || string.contains("٦") || string.contains("٧") || string.contains("٨") || string.contains("٩");
    }
    /**
     * Returns the stored number of the loaded row. setPageNumber queries pageNumber - 1, so after
     * setPageNumber(5) this returns 4; the page checks elsewhere compare against this stored
     * value.
     */
    public int getPageNumber()
    {
        return quranPage.pageNumber;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (linesArr != null) {
            // The page's fourth line is measured for text bounds, so a page needs at least four
            // lines; its bottom bound later offsets every baseline.
            String longestLine = linesArr.get(3).value;
            correctPaint.getTextBounds(longestLine, 0, longestLine.length(), textBounds);
            // 30 px of the width is left unused; drawLine starts 15 px in, giving 15 px on each
            // side when a line is justified.
            float allowedWidth = canvas.getWidth() - 30;
            float textSize = getSuitableTextSize();
            correctPaint.setTextSize(textSize);
            hidingPaint.setTextSize(textSize);



            // Measured again after the size change so textBounds.bottom matches the font size
            // actually drawn.
            correctPaint.getTextBounds(longestLine, 0, longestLine.length(), textBounds);
            // Every page uses sixteen equal rows whatever its line count; a 1600 px view gives
            // rows of 100 px.
            eachHeight = ((float) canvas.getHeight()) / 16;

            // The sura border is decoded and scaled once per view, to screen width minus two
            // margins and one row high, and keeps that size if the view is later resized.
            if (soraBorder == null) {
                soraBorder = BitmapFactory.decodeResource(getResources(), R.drawable.darko_greeno);
                soraBorder = Bitmap.createScaledBitmap(soraBorder, getScreenWidth()- getResources().getDimensionPixelSize(R.dimen.quran_page_view_margin)*2, (int)eachHeight, false);
            }

            // startHeight grows before each line, so line i sits in the band ending at (i + 1) row
            // heights.
            float startHeight = 0;
            for (int i = 0; i < this.linesArr.size(); i++) {
                startHeight += eachHeight;
                String[] currentLine = mMatrix[i];
                float[] wordsWidth = getWordsWidth(currentLine);

                // Leftover width shared by the gaps between words. Example: allowed 1050 px, words
                // 900 px and 6 words give 30 px. A one-word line with room to spare divides by
                // zero to positive infinity, which is above a fifth of the width, so drawLine
                // centres it with the fixed gap.
                float spaceWidth = (allowedWidth - allWordsWidthWithoutSpace) / (currentLine.length - 1);
                drawLine(canvas, spaceWidth, startHeight, currentLine, wordsWidth, i);
            }
        }
    }

    /**
     * Returns the size at which the reference line fills the view width, cached per width so the
     * measurement reruns only when the width changes.
     */
    private float getSuitableTextSize() {
        int width = this.getWidth();
        // Before layout the width is 0, and the paint's current size (50 from initPaints) is used.
        if ( width <= 0 )
            return this.correctPaint.getTextSize();

        if ( mFitTextSizeForWidth == width )
        {
            // we can re-use old calculations
            return this.mFitTextSize;
        }

        if (sReferenceLineValue==null)
        {
            // The reference line is one database row fetched by its id; the query runs on the
            // drawing thread, the first time only.
            LineInPage referenceLine = SQLite.select().from(LineInPage.class).where(LineInPage_Table.id.eq(8488)).querySingle();
            sReferenceLineValue = referenceLine.value;
        }

        // Copying correctPaint keeps its typeface, so measurement matches drawing, while the size
        // change stays off the paint used to draw. Example: a reference line measuring 2400 px at
        // size 100 in a 1080 px view gives 45, returned as 49.5.
        Paint measurePaint = new Paint(this.correctPaint);
        measurePaint.setTextSize(REFERENCE_TEXT_SIZE);

        float newFitTextSize = getFitTextSize(measurePaint, this.getWidth(), sReferenceLineValue);

        mFitTextSizeForWidth = width;
        mFitTextSize = newFitTextSize;

        return newFitTextSize;
    }

    /**
     * Finds the smallest size at which every line in the database fits, reserving each line's
     * aya-marker widths and 30 px before fitting. The first row is fitted to the full width
     * without that reservation. Sizes scale from correctPaint's current size, and each line that
     * sets a new minimum is stored in lineId and sater and logged.
     */
    private float getSuitableTextSizeForAllQuran() {
        List<LineInPage> allLines = SQLite.select().from(LineInPage.class).queryList();
        float smallestFitTextSize = getFitTextSize(correctPaint, this.getWidth(), allLines.get(0).value);
        for (int i = 1; i < allLines.size(); i++) {
            String[] splitedLine = allLines.get(i).value.split(" ");
            int numberOfNumber = getAyatEndsNumber(splitedLine);
            float allowedWidth = this.getWidth() - (numberOfNumber * ayaShape.getWidth()) - 30;
            float fitTextSize = getFitTextSize(correctPaint, allowedWidth , allLines.get(i).value);
            if (fitTextSize < smallestFitTextSize) {
                smallestFitTextSize = fitTextSize;
                lineId = allLines.get(i).id;
                sater = allLines.get(i).value;
                Log.i("longestsater", "value : " + sater + "  id : " + lineId);
            }
        }

        return smallestFitTextSize;
    }
    /**
     * Written only by getSuitableTextSizeForAllQuran, holding the text and id of the tightest line
     * found.
     */
    String sater;
    int lineId;

    private void drawLine(Canvas canvas, float spaceWidth, float startHeight, String[] currentLineWords, float[] wordsWidth, int mainIndex) {
        // Words are drawn from the last index to the first while x moves left to right, so word 0
        // ends up rightmost, as Arabic reads.
        float wordX = 15;
        // A gap wider than a fifth of the view, or page 1 or 2 by stored number, switches to a
        // centred line with the fixed 4 dp gap. Example: width 1000 and gap 250 exceed 200, so the
        // line is centred.
        if ((spaceWidth > this.getWidth() / 5.0f) || quranPage.pageNumber == 1 || quranPage.pageNumber == 2) {
            spaceWidth = this.spaceWidth;
            wordX = (this.getWidth() - calculateAllWordsWidth(wordsWidth, currentLineWords)) / 2 + 15;
        }
        for (int i = currentLineWords.length - 1; i >= 0; i--) {
            if (isWordContainNumber(currentLineWords[i])) {
                // Places the marker so its centre sits half the digits' height plus 3 px above the
                // baseline; the row top is startHeight - eachHeight.
                float height = startHeight - eachHeight + (this.eachHeight - (wordsHEights[i]/2) - textBounds.bottom-3) - ayaShape.getHeight()/2;
                canvas.drawBitmap(ayaShape, wordX, height, null);
                // Centres the digits horizontally on the marker and draws them on the same
                // baseline as the words.
                canvas.drawText(currentLineWords[i], wordX + ayaShape.getWidth() / 2 - (wordsWidth[i] / 2), startHeight - textBounds.bottom, numberPaint);
                wordX += ayaShape.getWidth() + spaceWidth;
                // Stored after wordX has moved past the marker and the gap, so the saved x is the
                // marker's right edge plus one gap; getAyaIndex compares touch x against it.
                ayaNumberMap.put(mainIndex + "," + i, new Point((int) wordX,(int)height));
                Log.i("counterShape", ayaNumberMap.toString());
            } else {
                // Hidden words are still drawn, with a transparent paint, so the line layout stays
                // the same whatever is shown.
                if (mRecitingMatrix[mainIndex][i] > 0) {
                    canvas.drawText(currentLineWords[i], wordX, startHeight - textBounds.bottom, correctPaint);
                } else
                    canvas.drawText(currentLineWords[i], wordX, startHeight - textBounds.bottom, hidingPaint);
                wordX += wordsWidth[i] + spaceWidth;
                // A sura-title word advances x a second time, leaving an extra word width and gap,
                // and draws the border bitmap from the left edge, offset down by textBounds.bottom
                // from the row top. The border is drawn after the title text, so it lies on top of
                // it.
                if (currentLineWords[i].contains("سُورَةُ")) {
                    if (mainIndex == 0)
                        wordIndecatorYPosition = this.eachHeight * 2;
                    wordX += wordsWidth[i] + spaceWidth;
                    if (currentLineWords[i].contains("سُورَةُ"))
                        canvas.drawBitmap(soraBorder, 0, startHeight - eachHeight + textBounds.bottom, null);
                }
            }
        }
    }

    /**
     * Total used to centre a line: words plus markers, plus one fixed gap per word, which is one
     * gap more than the spaces between words.
     */
    private float calculateAllWordsWidth(float[] wordsWidth, String[] currentLine) {
        float allWordsWidth = 0;
        for (int i = 0; i < currentLine.length; i++) {
            if (isWordContainNumber(currentLine[i]))
                allWordsWidth += ayaShape.getWidth();
            else
                allWordsWidth += wordsWidth[i];
        }
        allWordsWidth += currentLine.length * spaceWidth;
        return allWordsWidth;
    }

    /**
     * Loads the page row whose stored number is one less than the argument; the row must exist,
     * since its lines are read at once. The mode is set before initPaints because classifying the
     * words reads it.
     */
    public void setPageNumber(int pageNumber, boolean mTasmee3Mode) {
        this.quranPage = SQLite.select().from(QuranPage.class).where(QuranPage_Table.pageNumber.eq(pageNumber - 1)).querySingle();
        linesArr = quranPage.getLines();

        this.mTasmee3Mode = mTasmee3Mode;
        initPaints();
        invalidate();
    }



    private void initPaints() {
        // Builds mMatrix and mRecitingMatrix and appends this page's matchable words to
        // quranPageWords.
        mMatrix = getWordsMAtrix(linesArr);

        correctPaint = new Paint();
        correctPaint.setColor(isNightMode ? Color.WHITE : Color.BLACK);
        correctPaint.setStyle(Paint.Style.FILL);
        // Starting size only; onDraw replaces it with the fitted size once the view has a width.
        correctPaint.setTextSize(50);
        correctPaint.setAntiAlias(true);
        boundsCalculator = new Rect();
        textBounds = new Rect();

        // init aya sign
        ayaShape = BitmapFactory.decodeResource(getResources(), R.drawable.ayah_shape_e);
        // The marker bitmap is halved in both dimensions, and its width stands for the width of
        // every aya-number token.
        ayaShape = Bitmap.createScaledBitmap(ayaShape, ayaShape.getWidth() / 2, ayaShape.getHeight() / 2, false);

        // init number paint
        numberPaint = new Paint();
        numberPaint.setColor(isNightMode ? Color.WHITE : Color.BLACK);
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setTextSize(50);
        numberPaint.setAntiAlias(true);
        // The font is set before hidingPaint is copied, so both paints share it; numberPaint keeps
        // the default typeface.
        setTypeface();
        hidingPaint = new Paint(correctPaint);
        hidingPaint.setColor(Color.TRANSPARENT);
        // Fixed gap converted from 4 dp to pixels, e.g. 11 px at a density of 2.75.
        spaceWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // Registers a listener that logs touch coordinates and returns false, so touches are not
        // consumed; it replaces any listener set before.
        setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("toucher", event.getX() + " , " + event.getY());
				return false;
			}
		});
    }

    /**
     * just for test reasons
     *
     */
    private void forTestReasons(int wordsCount) {
        // Leaves recitingIndex equal to wordsCount, or 0 when wordsCount is not positive.
        recitingIndex = 0;
        for (int i = 0; i < wordsCount; i++) {
            recitingIndex++;
        }
    }

    int recitingIndex = 0;

    public void setTypeface() {
        // Loads the font file from assets on each call and applies it to correctPaint only.
        correctPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"UthmanicHafs1_Ver12.otf"));
    }


    /**
     * Counts tokens holding an aya number; getSuitableTextSizeForAllQuran reserves one marker
     * width for each.
     */
    private int getAyatEndsNumber(String[] stringsArr) {
        int numberOfNumbers = 0;
        for (String str : stringsArr) {
            if (isWordContainNumber(str))
                numberOfNumbers++;
        }
        return numberOfNumbers;
    }

    /**
     * Splits each line's display text and comparison text on single spaces, dropping the empty
     * tokens that repeated spaces produce, then sizes one int row per line and classifies it. The
     * outer sizes come from linesArr while the text comes from lineList, so the two must be the
     * same list, as in initPaints.
     */
    public String[][] getWordsMAtrix(List<LineInPage> lineList) {
        String[][] matrix = new String[linesArr.size()][];
        String[][] wordsToCompare = new String[linesArr.size()][];
        mRecitingMatrix = new int[linesArr.size()][];

        for (int i = 0; i < matrix.length; i++) {
            String[] words =  lineList.get(i).value.split(" ");
            String[] compareWords =  lineList.get(i).wordsToCompare.split(" ");
            List<String> wordList = new ArrayList<>();
            for(String w : words)
            {
                if (w!=null && w.length()>0)
                {
                    wordList.add(w);
                }
            }
            List<String> compareWordList = new ArrayList<>();
            for(String w : compareWords)
            {
                if (w!=null && w.length()>0)
                {
                    compareWordList.add(w);
                }
            }
            // Comparison words live only for this call; they feed the QuranWord objects built
            // while classifying.
            wordsToCompare[i]=compareWordList.toArray(new String[0]);
            matrix[i] = wordList.toArray(new String[0]);
            mRecitingMatrix[i] = new int[matrix[i].length];
            initRecytingMAtrix(i, matrix[i],wordsToCompare[i], true);
        }

        return matrix;
    }


    private void initRecytingMAtrix(int line, String[] words,String[] words_to_compare,  boolean isForMainQuranRecording) {
    	// A mismatch between display and comparison word counts is reported, and the line is then
    	// compared by its display words.
    	if (words.length != words_to_compare.length)
    	{
    		// The report's one parameter has the page number as key and the line index as value.
    		Map<String, String> extraParametes = new HashMap<>();
	        extraParametes.put(String.valueOf(this.quranPage.pageNumber),String.valueOf(line));
	        EventReporter.report("DB bug - lines not equals", extraParametes);
	        words_to_compare = words;
    	}
        for (int i = 0; i < mRecitingMatrix[line].length; i++) {
            // An entry becomes 2 when it is an aya number, was already 2, lies on any line
            // containing the sura-title word, or lies on a four-word basmala line off page 1. When
            // words is empty, as from ayatDisplayStatus, the number check is skipped and earlier
            // 2s keep the numbers fixed.
            if ((words.length > 0 && isWordContainNumber(words[i])) || mRecitingMatrix[line][i] == 2 || linesArr.get(line).value.contains("سُورَةُ") || ((words.length == 4) && (linesArr.get(line).value.contains("بِسۡمِ ٱللَّهِ ٱلرَّحۡمَٰنِ ٱلرَّحِيمِ") && quranPage.pageNumber != 1))) {
                mRecitingMatrix[line][i] = 2;
            } else {
            	// Outside mTasmee3Mode all remaining words are shown; inside it they start hidden.
            	// Either way, for the main recording a QuranWord is appended, so quranPageWords
            	// runs line by line and word by word, skipping 2 entries.
            	if (!mTasmee3Mode) {// DRAW ALL
                    mRecitingMatrix[line][i] = 1;
                    if (isForMainQuranRecording) {                                 
                        // For the main recording both branches set index_of_last_drawn_word to 0,
                        // so loading a page restarts matching at its first word.
                        index_of_last_drawn_word = 0;
                        QuranWord qword = new QuranWord(this, words_to_compare[i], line, i);
                        quranPageWords.add(qword);
                    }
                    index_of_last_drawn_word =  0;
                } else {
                    if (isForMainQuranRecording) {
                        index_of_last_drawn_word = 0;
                        QuranWord qword = new QuranWord(this, words_to_compare[i], line, i);
                        quranPageWords.add(qword);
                    }
                    mRecitingMatrix[line][i] = 0;
                }
            }
        }
    }

    /**
     * Index in quranPageWords of the next word expected; matching stops once it equals
     * quranPageWords.size(). Touch and display updates move it by one for each word they show or
     * hide.
     */
    int index_of_last_drawn_word = 0;


    /**
     * Keeps 2s. Shows a word when its line is before the given line, or is that line and its index
     * is at or before the given word index. It adds each shown word to
     * index_of_last_drawn_word without resetting it first.
     */
    private void initRecytingMAtrix(int line, String[] words, boolean isForMainQuranRecording, int lastvisibleword_line, int lastvisibleword_word) {

        for (int i = 0; i < mRecitingMatrix[line].length; i++) {
            if (mRecitingMatrix[line][i] == 2) {//aya number
                mRecitingMatrix[line][i] = 2;
            } else {

                if (line < lastvisibleword_line || (line == lastvisibleword_line && i <= lastvisibleword_word)) {
                    mRecitingMatrix[line][i] = 1;
                    index_of_last_drawn_word++;
                } else {
                    mRecitingMatrix[line][i] = 0;
                }
            }
        }

    }

    /**
     * Applies the cut-off to every line and repaints; the words argument is passed empty because
     * this overload reads only mRecitingMatrix.
     */
    public void displayAyatUntilSuraStarting(int lastvisibleword_line, int lastvisibleword_word) {
        for (int i = 0; i < linesArr.size(); i++) {
            initRecytingMAtrix(i, new String[0], false, lastvisibleword_line, lastvisibleword_word);
        }
        invalidate();
    }

    public void ayatDisplayStatus(boolean isForMainQuranRecording) {
        // The mode flips before reclassifying, and the lines get empty arrays with false, so no
        // QuranWord is added and no comparison word is read. Existing 2s stay; other entries all
        // become shown when the mode turns off, which also sets index_of_last_drawn_word to 0, or
        // hidden when it turns on.
        mTasmee3Mode = !mTasmee3Mode;
        for (int i = 0; i < linesArr.size(); i++) {
            initRecytingMAtrix(i, new String[0], new String[0], false);
        }
        invalidate();
    }

    /**
     * Returns how many leading words of the new recognition result repeat the end of the previous
     * one, so matching resumes after them. A previous word equal to the next candidate, or the
     * page word at the running page index accepting it, extends the run; a mismatch after a run
     * restarts it at 0. Example: previous [a, b, c], current [b, c, d], with the page check
     * failing on a: a fails, b and c match, giving 2, so matching starts at d.
     */
    int get_relative_start_index(ArrayList<String> currentSpokenArray,ArrayList<String> PrevSpokenWords,int prev_spoken_words_start_index,  boolean isForMainQuranRecording)
    {

        int max = currentSpokenArray.size() < PrevSpokenWords.size() ? currentSpokenArray.size() : PrevSpokenWords.size();
        // The loop bound is the larger list size, and the loop also stops at the end of the
        // previous list.
        max = currentSpokenArray.size() > PrevSpokenWords.size() ? currentSpokenArray.size() : PrevSpokenWords.size();
        boolean is_start_index_found = false;
        int current_start_index = 0;
        if(PrevSpokenWords==null || PrevSpokenWords.size()==0)
            return 0;

        for (int i = 0; i < (max) && i < PrevSpokenWords.size(); i++)
        {
            // Once every word of the new result has been matched, the run restarts from its first
            // word.
            if ((current_start_index) >= currentSpokenArray.size())
            {
            	current_start_index = 0;
            	is_start_index_found = false;
            }
            if (PrevSpokenWords.get(i).equals(currentSpokenArray.get(current_start_index)) ||  quranPageWords.get(prev_spoken_words_start_index).comperaWithString(currentSpokenArray.get(current_start_index)) )
            {
                is_start_index_found = true;
                current_start_index++;
                prev_spoken_words_start_index++;
            }
            else
            {
                if(is_start_index_found)
                {
                	current_start_index = 0;
                	is_start_index_found= false;
                }
                
            }
        }
        
        return current_start_index;
    }
    /**
     * Page index where the last matched phrase began, set to index_of_last_drawn_word minus the
     * matched length; -1 after a marker-only result.
     */
    int prev_spoken_words_start_index = 0;
    int  prev_current_line_drawn_wards_count=0;
    int count_numbers_in_line=0;
    boolean two_lines_aya_flag = false;
    ArrayList<String> current_line_drawn_wards = new ArrayList<>();
    ArrayList<String> prev_line_drawn_wards = new ArrayList<>();
    /**
     * Counts 2 entries in one row from word 0 through wordIndex inclusive, so sura and basmala
     * entries count as well as aya numbers; wordIndex must be below the row length.
     */
    public  int get_count_numbers_in_line_until(String[] linewords,  int line_written, int wordIndex)
    {
    	int count_numbers = 0;
    	for (int i = 0; i <= wordIndex; i++) {
            if (mRecitingMatrix[line_written][i] == 2) {//aya number
            	count_numbers++;
            }
        }
    	return count_numbers;
    }
    /**
     * True when the last countWords drawn words equal the first countWords spoken words, in order.
     * Example: drawn [a, b, c], count 2 and spoken [b, c, x] give true.
     */
    boolean is_last_icount_spoken_is_drawn(String[] drawn_words, int countWords, ArrayList<String> spokenWords)
    {
    	int drawn_index = drawn_words.length-countWords;
    	int spoken_index = 0;
		for (int i = drawn_index; i < drawn_words.length; i++) {
			
			if (!drawn_words[i].equals(spokenWords.get(spoken_index)))
                {
                    return false;
                }
            spoken_index++;
		}
		return true;
    }
    int prev_spoken_length=0;
    /**
     * Joins one split pair per call: at the first index where a known prefix or a page-specific
     * first half comes before another word, the two become one token and the list is returned.
     * Fewer than two words come back untouched. Example: [يا, ايها, الناس] becomes [ياايها,
     * الناس]. The same list object is changed and returned.
     */
    ArrayList<String> FixSeperatedWords(ArrayList<String> spoken_words)
    {
        if (spoken_words.size() < 2)
            return spoken_words;
        for(int i =0; i < spoken_words.size(); i++)
        {
            if (i + 1 < spoken_words.size() && spoken_words.get(i).equals("يا"))
            {
                spoken_words.set(i + 1, "يا" + spoken_words.get(i + 1));
                spoken_words.remove(i);
                return spoken_words;
            }
            else if (i + 1 < spoken_words.size() && spoken_words.get(i).equals("ويا"))
            {
                spoken_words.set(i + 1, "ويا" + spoken_words.get(i + 1));
                spoken_words.remove(i);
                return spoken_words;
            }
            else if (i + 1 < spoken_words.size() && spoken_words.get(i).equals("ها"))
            {
                spoken_words.set(i + 1, "ها" + spoken_words.get(i + 1));
                spoken_words.remove(i);
                return spoken_words;
            }
            // These joins apply only when the loaded page's stored number matches.
            if(quranPage.pageNumber==577)
            {
                if(i + 1 < spoken_words.size())
                    if(spoken_words.get(i).equals("ان") && (spoken_words.get(i + 1).equals("لن")))
                    {
                        spoken_words.set(i + 1, "الن");
                        spoken_words.remove(i);
                        return spoken_words;
                    }
            }
            if(quranPage.pageNumber==573)
            {
                if(i + 1 < spoken_words.size())
                    if(spoken_words.get(i).equals("وان") && (spoken_words.get(i + 1).equals("لو")))
                    {
                        spoken_words.set(i + 1, "والو");
                        spoken_words.remove(i);
                        return spoken_words;
                    }
            }
            if(quranPage.pageNumber==223)
            {
                if(i + 1 < spoken_words.size())
                    if(spoken_words.get(i).equals("فان") && (spoken_words.get(i + 1).equals("لم")))
            {
                spoken_words.set(i + 1, "فانلم");
                spoken_words.remove(i);
                return spoken_words;
            }
            }

            if(i + 1 < spoken_words.size())
            {
                    if(spoken_words.get(i).equals("يابن") && (spoken_words.get(i + 1).equals("ام")))
                    {
                        spoken_words.set(i + 1, "ياابنام");
                        spoken_words.remove(i);
                        return spoken_words;
                    }
                    else if((spoken_words.get(i).equals("و") && spoken_words.get(i + 1).equals("لعلكم") ||
                         spoken_words.get(i).equals("ولا") && spoken_words.get(i + 1).equals("علكم")))
                    {
                          spoken_words.set(i + 1, "ولعلكم");
                          spoken_words.remove(i);
                           return spoken_words;
                    }
                    else if(spoken_words.get(i).equals("يوم") && (spoken_words.get(i + 1).equals("اذن")))
                    {
                        spoken_words.set(i + 1, "يومئذ");
                        spoken_words.remove(i);
                        return spoken_words;
                    }
                    else if(spoken_words.get(i).equals("في") && (spoken_words.get(i + 1).equals("الملتقيات")))
                    {
                        spoken_words.set(i + 1, "فالملقيات");
                        spoken_words.remove(i);
                        return spoken_words;
                    }
                    else if(quranPage.pageNumber == 14 && spoken_words.get(i).equals("باس") && (spoken_words.get(i + 1).equals("ما")))
                    {
                        spoken_words.set(i + 1, "باسما");
                        spoken_words.remove(i);
                        return spoken_words;
                    }

            }
        }
        return spoken_words;
    }
    /**
     * The inverse of FixSeperatedWords: the first known merged token is split into two, and the
     * list returns after that one change. The last case replaces a Latin token with an Arabic word
     * in place. Example: [وحيثما, كنتم] becomes [وحيث, ما, كنتم].
     */
    ArrayList<String> FixMergedWords(ArrayList<String> spoken_words)
    {
        for(int i =0; i < spoken_words.size(); i++)
        {
            if (spoken_words.get(i).equals("وحيثما"))
            {
                spoken_words.set(i, "وحيث");
                spoken_words.add(i + 1, "ما");
                return spoken_words;
            }
            else if (spoken_words.get(i).equals("وماهو"))
            {
                spoken_words.set(i, "وما");
                spoken_words.add(i + 1, "هو");
                return spoken_words;
            }
            else if (spoken_words.get(i).equals("عبدالله"))
            {
                spoken_words.set(i, "عبد");
                spoken_words.add(i + 1, "الله");
                return spoken_words;
            }
            else if (spoken_words.get(i).equals("الابلاغ"))
            {
                spoken_words.set(i, "الا");
                spoken_words.add(i + 1, "بلاغا");
                return spoken_words;
            }
            else if(spoken_words.get(i).equals("play"))
            {
            	spoken_words.set(i,  "بلى" );
            	return spoken_words;
            }


        }
        return spoken_words;
    }
    /**
     * Returns the first index where all words of X_pattern appear consecutively in spoken_words,
     * or -1. A negative index_of_last_drawn_word, which here is the parameter, gives -1 at once,
     * and an empty pattern never matches. Example: spoken [x, ان, ما, y] with pattern [ان, ما]
     * returns 1.
     */
    private int searchForWrong_X_patternInSpoken(ArrayList<String> spoken_words, ArrayList<String> X_pattern, int index_of_last_drawn_word) {
        if (index_of_last_drawn_word >= 0) {
            boolean is_pattern_found = false;
            int current_pattern_index = -1;
            Loop_:
            for (int i = 0; i < spoken_words.size() && !is_pattern_found; i++) {
                for (int j = 0; j < X_pattern.size(); j++) {
                        if (i + j >= spoken_words.size() || !spoken_words.get(i+j).equals(X_pattern.get(j))) {
                            current_pattern_index = -1;
                            break;
                        } else if (j == X_pattern.size() - 1) {
                            is_pattern_found = true;
                            current_pattern_index = i;
                            break Loop_;
                        }
                        else {

                            current_pattern_index = i;
                        }
                }

            }
            return current_pattern_index;
        }
        return -1;
    }
    /**
     * Record of replacements made by FixOneWrongWord in the main recording, so each later partial
     * result can have them reapplied.
     */
    String last_X_pattern;
    int last_X_index;
    int lastWrongpatternLength;
    ArrayList<String> last_trueWrodsSplitied;
    ArrayList<String> last_wrongWrodsSplitied;

    boolean spokenTextIncludes_X;
    /**
     * Record of the last particle split by FixSeperated_MA_ByVIEWDB; "None" and -1 mean none is
     * held.
     */
    boolean spokenTextIncludes_MA = false;
    String last_MA_pattern = "None";
    int last_MA_index = -1;

    /**
     * Given the page index where a particle starts, returns the first spoken index whose token
     * begins with the particle and whose remainder, after removing the particle's first
     * occurrence, the following page word accepts; -1 otherwise. prev_index_X + 1 must lie inside
     * quranPageWords. The particle is removed with replaceFirst, so it is read as a regular
     * expression.
     */
    private int SearchForMerged_MA_index(ArrayList<String> spoken_words, String pattern_word, int prev_index_X) {        
        if (prev_index_X >= 0) 
        {
            QuranWord curWord = quranPageWords.get(prev_index_X + 1);
            String merged_word = quranPageWords.get(prev_index_X).getWordString() + quranPageWords.get(prev_index_X + 1).getWordString();
            for (int j = 0; j < spoken_words.size(); j++) {
                boolean startWith = spoken_words.get(j).startsWith(pattern_word);
                String s = spoken_words.get(j).replaceFirst(pattern_word,"");
                if (startWith &&   curWord.comperaWithString(s)) {
                    return j;
                }
            }
        }
        return -1;
    }

    // Returns the first of the given patterns found in the page starting at the next word to recite, or "None"
    private String get_X_patternFromView(int size, int[] patternStartIndex, ArrayList<String> xs) {
        // A local copy, so stepping back to "اين" does not move the recitation index.
        int index_of_last_drawn_word = this.index_of_last_drawn_word;
        // Each candidate is split on whitespace and compared word by word with clean page words
        // from the next expected word; patternStartIndex[0] ends as the matched start, or -1 when
        // nothing matched.
        patternStartIndex[0] = index_of_last_drawn_word;
        for(int k=0; k < xs.size(); k++)
        {
        	
        	ArrayList<String> xs1 = new ArrayList<String>(Arrays.asList(xs.get(k).split("\\s+")));    

        	String  pattern_X_found = "";
	        int i = 0;
	        while (i < xs1.size() && index_of_last_drawn_word + i < quranPageWords.size())
	        {
	                String pageWord = quranPageWords.get(index_of_last_drawn_word + i).getCleanWord();
	                // A candidate's first word meeting "ما" right after "اين" is compared against
	                // "اين" instead. Example: for the candidate "اين ما" the start steps back one,
	                // "اين" then "ما" match, and "اين ما" is returned with the stepped-back start.
	                if (pageWord.equals("ما") && index_of_last_drawn_word>0 && i==0)
	                {
	                	String prevPageWord = quranPageWords.get(index_of_last_drawn_word + i - 1).getCleanWord();
	                	if (prevPageWord.equals("اين"))
	                	{
	                		index_of_last_drawn_word--;
	                		pageWord = prevPageWord;
	                	}
	                }
	                if (!xs1.get(i).equals(pageWord))
	                {
	                	 // Records the start tried, stepped back or not, and moves on to the next
	                	 // candidate; the step back carries into later candidates.
	                	 patternStartIndex[0] = index_of_last_drawn_word;
                        break;
	                }
	                pattern_X_found = pattern_X_found + pageWord;
	                if(i == xs1.size()-1)
	                	return pattern_X_found;
	                pattern_X_found = pattern_X_found + " ";
	                
	                // When the candidate's next word is the marker تمكين, the match ends with the
	                // marker and the following page word appended. Example: candidate "ما تمكين"
	                // with page words "ما", "كان" returns "ما تمكين كان".
	                if(xs1.get(i+1).equals("تمكين") && index_of_last_drawn_word + i + 1 < quranPageWords.size())
	                {
	                	pattern_X_found = pattern_X_found + "تمكين ";
	                	return pattern_X_found + quranPageWords.get(index_of_last_drawn_word + i + 1).getCleanWord();
	                }
	                
	                
	                i++;
	        }
        }
        patternStartIndex[0] = -1;
        return "None";
    }

    /**
     * Splits off a leading particle ("وما", "فما", "لا" or "ما") that recognition glued to the
     * next page word. Example: with page words "وما كان" next, [وماكان, الله] becomes [وما, كان,
     * الله]. When no such case is found, the main recording reapplies the last split at its stored
     * index if that token still starts with the particle, and other recordings drop the record.
     */
    private ArrayList<String> FixSeperated_MA_ByVIEWDB(ArrayList<String> spoken_words, boolean isForMainQuranRecording)
    {
    	int[] patternStartIndex = new int[1];
        ArrayList<String> MAs = new ArrayList<>();
        MAs.add("وما");
        MAs.add("فما");
        MAs.add("لا");
        MAs.add("ما");
        
        String pattern_X_found = get_X_patternFromView(spoken_words.size(), patternStartIndex , MAs);
        int indexPattern = SearchForMerged_MA_index(spoken_words, pattern_X_found, patternStartIndex[0]);
        if(indexPattern>-1 && !pattern_X_found.equals("None"))
		{
        	if (!spoken_words.get(indexPattern).equals(pattern_X_found) )
                {
                    if (spoken_words.get(indexPattern).startsWith(pattern_X_found))
                    {
                        last_MA_pattern = pattern_X_found;
                        spoken_words.add(indexPattern, pattern_X_found);
                        spoken_words.set(indexPattern + 1, spoken_words.get(indexPattern + 1).replaceFirst(pattern_X_found, ""));
                        spokenTextIncludes_MA = true;
                        last_MA_index = indexPattern;
                    }
                }
        }
        else
        {
            if (spokenTextIncludes_MA && spoken_words.size() > last_MA_index && isForMainQuranRecording && spoken_words.get(last_MA_index).startsWith(last_MA_pattern) && !spoken_words.get(last_MA_index).equals(last_MA_pattern))
            {

                spoken_words.add(last_MA_index, last_MA_pattern);
                spoken_words.set(last_MA_index + 1, spoken_words.get(last_MA_index + 1).replaceFirst(last_MA_pattern, ""));
                spokenTextIncludes_MA = true;
            }
            else if (spokenTextIncludes_MA && !isForMainQuranRecording)
            {
                spokenTextIncludes_MA = false;
                last_MA_index = -1;
                last_MA_pattern = "None";
            }
            
        }
        
        
        
        return spoken_words;
    }

    ArrayList<ArrayList<String>>last_trueWrodsSplitied_array = new ArrayList<>();
    ArrayList<ArrayList<String>>last_wrongWrodsSplitied_array = new ArrayList<>();
    ArrayList<Integer>last_X_indexs_array = new ArrayList<>();
    /**
     * Replaces a misheard form with the page text. Each key is page text and its value the form
     * recognition is expected to give; get_X_patternFromView finds which key comes next on the
     * page, and the value is then sought in the spoken words. Keys are tried in HashMap iteration
     * order, so when several keys match, the one chosen does not follow the listing order.
     */
    ArrayList<String> FixOneWrongWord(ArrayList<String> spoken_words, boolean isForMainQuranRecording) {
    	int[] patternStartIndex = new int[1];
        Map<String, String> patterns = new HashMap<String, String>() {{
            // "None" maps to itself, so when no key matches, the search looks for the token "None"
            // and normally finds nothing.
            put("None", "None");
            put("هدى", "الهدى");
            put("قضي", "قضيه");
            put("وجيء", "وجيئ");
            put("ربهم", "ربه");
            put("فنذر", "فنظر");
            put("بمصيطر", "بمسيطر");
            put("واوجس", "واوجز");
            put("رسلا", "رسولا");
            put("الحميم", "الحميمه");
            put("واتل", "واتلوا");
            put("بعده", "بعدهم");
            put("انجاكم", "نجاكم");
            put("فينبئهم", "فينبئكم");
            put("يعصيك", "يعصينك");
            put("فادخلوا", "ادخلوا");
            put("فننبئكم", "فانبئكم");
            put("تضرونه", "تضروه");
            put("ولادخلنكم", "ولادخلنهم");
            put("لنريك", "لنريه");
            put("فاعرضوا", "فاعرض");
            put("خطبكن", "خطبكما");
            put("ياتيكما", "ياتيكم");
            put("ذريته", "ذريتهما");
            put("تالله", "الله");
            put("نطبع", "يطبع");
            put("متاع", "متاعا");
            put("قلن", "قلنا");
            put("قربه", "قربت");
            put("لكما", "كما");
            put("يكن", "يكون");
            put("واولئكم", "واولائك");
            put("واولئك", "واولائك");
            put("الى", "اليه");
            put("ائذا", "اذا");
            put("يرثها", "يريدها");
            put("فتطاول", "فتقابل");
            put("تتقون", "تتكون");
            put("راودتن", "رايتم");
            put("ورسله", "ورسوله");
            put("رسله", "الرسول");
            put("رحيم", "الرحيم");
            put("مفترون", "مفتون");
            put("يتم", "يوتيوب");
            put("فابتغوا", "ثبته");
            put("فلننئبن", "فلمبان");
            put("من", "منا");
            put("كن", "كان");
            put("تركن", "تركتم");
            put("قل", "كل");
            put("الي", "اليك");
            put("الخاسرين", "الخاصره");
            put("افبنعمه", "بنعمه");
            put("لتعلم", "تعلم");
            put("فلبئس", "فبئس");
            put("اتبع", "تبع");
            put("واتقين", "والتقينا");
            put("صراط المستقيم", "صراط مستقيم");
            put("ال لوط", "الى الوطن");            
            put("اان كن", "انك من");
            put("تبرؤوا منا", "تبرا منه");
            put("ولاتم نعمتي", "وليتم نعمته");
            put("ولئن اتبعت", "ولا نستبعد");
            put("قل انظروا", "قلي الغرو");
            put("اعبدوا الله", "عبد الله");
            put("يجدوا لهم", "يجد له");
            put("وانك لتعلم", "وان كنت تعلم");
            put("ولان اتبعت", "ولا انت تبعث");
            put("مقتا", "ما قتل");
            put("ولئن", "ولا ان");
            put("وانك", "وان كنت");
            put("ولتسالن", "ولا تسالن");
            put("ولنبوئنهم", "لنبوي انهم");
            put("يرثني", "يا ليتني");
            put("فقذفناها", "فقد فناها");
            put("وليبينن", "ولا يبين");
            put("ولكني", "ولكن اني");
            put("كذبوكم", "كذب وكم");
            put("انما", "ان ما");
            put("مما", "من ما");
            put("اماذا", "ام ماذا");
            put("وتوفى", "و توفى");
            put("واخذناهم", "و اخذناهم");
            put("واولئك", "و اولئك");
            put("منهم", "من هم");
            put("ولبيوتهم", "ولي بيوتهم");
            put("وليزيدن", "ولا يزيد ان");
            put("وليحملن", "ولا يحملون");
            put("ولنسكننكم", "ولا نسكن انكم");
            put("يصرفون", "يسرا فون");
            put("لكيلا", "لكي لا");
            put("فباي", "فبي اي");
            put("كهيعص", "كاف ها يا عين صاد");
            put("حم عسق", "حاميم عين سين قاف");
            put("المر", "الف لام ميم راء");
            put("المص", "الف لام ميم صاد");
            put("طسم", "طاسين ميم");
            put("الم", "الف لام ميم");
            put("الر", "الف لام راء");
            put("يس", "ياسين");
            put("حم", "حاميم");
            put("طس", "طاسين");
            put("ص", "صادق");
            put("ن", "نون");
            put("ق", "قاف");
            put("في ما", "فيما");
            put("اين ما", "اينما");
            put("من نكير", "منكير");
            put("الا ابتغاء", "الابتلاء");
            put("او لا", "اولا");
            put("ثلاث مائه", "ثلاثمائه");
            put("ما تمكين", "ماتمكين");
            put("وما تمكين", "وماتمكين");
            put("فما تمكين", "فماتمكين");
            put("لا تمكين", "لاتمكين");
        }};
        ArrayList<String> patterns2 = new ArrayList<>(patterns.keySet());
        String pattern_X_found = get_X_patternFromView(spoken_words.size(), patternStartIndex , patterns2);
        ArrayList<String> xs = new ArrayList<String>(Arrays.asList(pattern_X_found.split("\\s+"))); 
        
        ArrayList<String> pattern_wrong;
        // Keys with the marker in the middle have a joined wrong form: "ما تمكين كان" gives the
        // wrong form [ماكان] and the true words [ما, كان].
        if(xs.size()==3 && xs.get(1).equals("تمكين"))
        {
        	pattern_wrong=  new ArrayList<String>(Arrays.asList(pattern_X_found.replace(" تمكين ", "")));
        	xs.remove(1) ;
        }
        else
        {
        	pattern_wrong = new ArrayList<String>(Arrays.asList(patterns.get(pattern_X_found).split("\\s+")));
        }
        int indexPattern = searchForWrong_X_patternInSpoken(spoken_words, pattern_wrong, patternStartIndex[0]);

        int diff = 0;
		// In the main recording, earlier replacements are reapplied from last to first; diff ends
		// as the number of words inserted by the first recorded one and shifts the new index.
		if (spokenTextIncludes_X && isForMainQuranRecording) {

            for (int i = last_X_indexs_array.size() - 1; i >= 0; i--) {
                diff = replaceWordsInSpoken(spoken_words, last_trueWrodsSplitied_array.get(i), last_wrongWrodsSplitied_array.get(i), last_X_indexs_array.get(i));
            }
        }
			if (indexPattern > -1 && !pattern_X_found.equals("None")) {
				// The token at the found index is compared with the whole page text, spaces
				// included, and only a differing token is replaced and recorded. Example: key
				// "مما" with wrong form "من ما" turns [من, ما, x] into [مما, x].
				if (!spoken_words.get(diff + indexPattern).equals(pattern_X_found)) {
					last_X_pattern = pattern_X_found;

					last_trueWrodsSplitied = xs;
					last_wrongWrodsSplitied = pattern_wrong;
					
					last_trueWrodsSplitied_array.add(xs);
					last_wrongWrodsSplitied_array.add(pattern_wrong);
					
					lastWrongpatternLength = pattern_wrong.size();
					
					// Replace "spoken word" with "a view word, which is right from the quran"
					replaceWordsInSpoken(spoken_words, xs, pattern_wrong, diff + indexPattern);
					spokenTextIncludes_X = true;
					last_X_index = indexPattern;
					last_X_indexs_array.add(indexPattern);

				}

			} else {
				// Outside the main recording, a result with nothing found clears every stored
				// replacement.
				if (spokenTextIncludes_X && !isForMainQuranRecording ) {
					spokenTextIncludes_X = false;
					last_X_index = -1;
					last_trueWrodsSplitied_array.clear();
					last_wrongWrodsSplitied_array.clear();
					last_X_indexs_array.clear();
					last_X_pattern = "None";
					last_trueWrodsSplitied.clear();
					last_wrongWrodsSplitied.clear();
					lastWrongpatternLength = -1;
				}

			}

		
        return spoken_words;

    }

	/**
	 * Writes xs over spoken_words from posIndex, inserting extra words when xs is longer than the
	 * wrong form and removing surplus words when it is shorter; returns how many words were
	 * inserted. Example: xs [ما, كان], wrong [ماكان], spoken [ماكان, الله] at position 0 give [ما,
	 * كان, الله] and return 1. A position past the end changes nothing and returns 0.
	 */
	private int replaceWordsInSpoken(ArrayList<String> spoken_words, ArrayList<String> xs, ArrayList<String> pattern_wrong, int posIndex) {

		int newAddedPositions = 0;

		int trueWordsSize = xs.size();
		int wrongWordsSize = pattern_wrong.size();

		boolean extraWordsAdded = false;
		if (trueWordsSize > wrongWordsSize)
			extraWordsAdded = true;

		if (posIndex >= spoken_words.size())
			return 0;

		for (int i = posIndex; i < xs.size() + posIndex; i++) {
			int added = i - posIndex;
			if (extraWordsAdded && (i - posIndex) >= pattern_wrong.size()) {
				spoken_words.add(i, xs.get(added));
				newAddedPositions++;
			} else
				spoken_words.set(i, xs.get(i - posIndex));
		}
		// Removing rest of x-pattern from repetition
		for (int i = xs.size() + posIndex; i < pattern_wrong.size() + posIndex; i++) {

			if (i < spoken_words.size())
				spoken_words.remove(xs.size() + posIndex);
		}
		return newAddedPositions;
	}

    /**
     * Once every page word is matched the result is left alone; otherwise the wrong-word
     * replacement runs first, then merged words are split, then split words are joined, all on the
     * same list.
     */
    private ArrayList<String> fixSpecialWords(ArrayList<String> spoken_words_arr, boolean isForMainQuranRecording) {
         if (quranPageWords.size()==index_of_last_drawn_word)
                return spoken_words_arr;
        return FixSeperatedWords(FixMergedWords(FixOneWrongWord(spoken_words_arr, isForMainQuranRecording)));
    }

    /**
     * Matchable words in reading order, without 2 entries; index_of_last_drawn_word points into
     * it.
     */
    ArrayList<QuranWord> quranPageWords = new ArrayList<>();
    /**
     * The last result that matched nothing, sent along with marker reports.
     */
    ArrayList<String> wrong_spoken_words = new ArrayList<>();
    /**
     * Matches a recognised phrase against the page from the next expected word, advancing one page
     * word per spoken word until the first mismatch. The text is split on single spaces, so
     * repeated spaces leave empty tokens. The returned spokenWordsObject is new and is not filled
     * here.
     */
    public spokenWordsObject onSpokenText(String spokenText, boolean isForMainQuranRecording) {
        spokenWordsObject extractedAyatObj = new spokenWordsObject();
        String[] spoken_words_arr = spokenText.split(" ");
        ArrayList<String> spoken_words = new ArrayList<>(Arrays.asList(spoken_words_arr));
        
        spoken_words = fixSpecialWords(spoken_words, isForMainQuranRecording);

        // Leading isti'adha and basmala words are dropped so they are not matched against the
        // page.
        RemoveEstiathaAndBasmala(spoken_words);
        // nothing is left to match when only the isti'adha or basmala was spoken
        if (spoken_words.isEmpty())
            return extractedAyatObj;
        int prev_relative_start_word = 0;
        // Words already matched from the previous overlapping result are skipped.
        if (prev_spoken_words.size() > 0)
        {
            prev_relative_start_word = get_relative_start_index(spoken_words,prev_spoken_words, prev_spoken_words_start_index, isForMainQuranRecording);
        }
        if(quranPageWords.size()==index_of_last_drawn_word) //Reached Last word in the quran page
        {
            ArrayList<String> lastTwoWords = new ArrayList<>();
            if (prev_relative_start_word != 0 && prev_relative_start_word > 0) {
                int currentSpoken = spoken_words.size() - 1;
            }
        }
        // Posts a debug event with the corrected words, the next page index and the start offset.
        EventBus.getDefault().post(new DebugRecordingEvent(Arrays.toString(spoken_words.toArray()), index_of_last_drawn_word, prev_relative_start_word));
        boolean drawn = true;

        int endOfMatchedSpoken = spoken_words.size();
        int i=prev_relative_start_word;
        while(i<spoken_words.size()) {
        	
            // A word matches when the expected page word accepts it; outside the main recording, a
            // result made only of the marker تمكين also counts, forcing the expected word through.
            if (index_of_last_drawn_word < quranPageWords.size() && (quranPageWords.get(index_of_last_drawn_word).comperaWithString(spoken_words.get(i))
                    || (spoken_words.size() == 1 && spoken_words.get(0).equals("تمكين")) && !isForMainQuranRecording)) {
                   
                    // Reports the expected word, its page index and the last unmatched result,
                    // keyed by page number; the event name ends with the page number divided by
                    // 20, so page 45 gives 2.
                    if (spoken_words.get(0).equals("تمكين"))
                    {
                    	
                    		String logCriticalError = "TrueWord: " + quranPageWords.get(index_of_last_drawn_word).getWordString();
                            logCriticalError += " | IndexInPage: " + String.valueOf(index_of_last_drawn_word);
                            logCriticalError += " | PrevSpokenWord: " + wrong_spoken_words.toString();
                            Map<String, String> extraParametes = new HashMap<>();
                            int pageNumber = quranPageWords.get(index_of_last_drawn_word).getPageNumber();
                            extraParametes.put(String.valueOf(pageNumber),logCriticalError);
                            EventReporter.report("Tamkeen alpha V180316 G_"+String.valueOf((pageNumber/20)), extraParametes);
                    	
                    }
                	           	
                	
                    // Invokes the page word and advances the page index and the spoken index
                    // together.
                    quranPageWords.get(index_of_last_drawn_word).invoke();
                    index_of_last_drawn_word++;
                    i++;
            }
            else {
                    // A mismatch, or the page's end, at the very first examined word means nothing
                    // was drawn. The whole result is then kept as wrong speech and, outside the
                    // main recording, a vibration is posted.
                    if (i == prev_relative_start_word)
                        drawn = false;
                    else
                        endOfMatchedSpoken = i;
                    break;

                }
        }
        if (drawn) {

            // Example: the index is at 12 after [a, b] matched from 10; a new result [a, b, c]
            // skips 2, c matches, the index becomes 13 and the start becomes 13 - 3 = 10, where a
            // was matched.
            List<String> prevSpokenWord = spoken_words.subList(0,endOfMatchedSpoken);
            prev_spoken_words = new ArrayList<>(prevSpokenWord);
            prev_spoken_words_start_index = index_of_last_drawn_word - endOfMatchedSpoken;

        }
        else
        {
        	List<String> prevSpokenWord = spoken_words.subList(0,spoken_words.size());
        	wrong_spoken_words = new ArrayList<>(prevSpokenWord);
            
        }
       // A marker result forgets the previous phrase, so the next result is not offset against it.
       if (spoken_words.get(0).equals("تمكين"))
       {
    	   prev_spoken_words.clear();
    	   prev_spoken_words_start_index = -1;
       }
        
        if (drawn)
            invalidate();

        else
        {
            // Vibration signals an unmatched result only outside the main recording.
            if (!isForMainQuranRecording)
            EventBus.getDefault().post(new ViberateEvent());
        }

        return extractedAyatObj;
    }

    /**
     * Removes the five isti'adha words when they lead the list, then the four basmala words when
     * they lead, except on stored pages 1 and 379, where they stay to be matched.
     */
    private void RemoveEstiathaAndBasmala(ArrayList<String> spoken_words) {
        if (spoken_words.size() >= 5 && spoken_words.get(0).equals("اعوذ") && spoken_words.get(1).equals("بالله") && spoken_words.get(2).equals("من") && spoken_words.get(3).equals("الشيطان") && spoken_words.get(4).equals("الرجيم")) {
            spoken_words.remove(0);
            spoken_words.remove(0);
            spoken_words.remove(0);
            spoken_words.remove(0);
            spoken_words.remove(0);
        }
        if (spoken_words.size() >= 4 && quranPage.pageNumber != 1 && quranPage.pageNumber != 379 && spoken_words.get(0).equals("بسم") && spoken_words.get(1).equals("الله") && spoken_words.get(2).equals("الرحمن") && spoken_words.get(3).equals("الرحيم")) {
            spoken_words.remove(0);
            spoken_words.remove(0);
            spoken_words.remove(0);
            spoken_words.remove(0);
        }
    }

    ArrayList<String> prev_spoken_words = new ArrayList<>();

    /**
     * Full display width from system metrics, not this view's width; the sura border is scaled
     * from it.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public Point getAyaIndex(float x, float y) {
    	
    	int lineNumber= (int)y / (int) eachHeight;
    	if(lineNumber == 0)
    		return new Point(0,0);
    	for(int line_num = lineNumber - 1;line_num < mRecitingMatrix.length; line_num++) {
    		for (int word_num = 0; word_num < mRecitingMatrix[line_num].length; word_num++) {
    			if (mRecitingMatrix[line_num][word_num] == 2)
                {
                    Point point = ayaNumberMap.get(line_num + "," + word_num);            
                   
                   if (point == null)
                	   return new Point(line_num, word_num);
                   if (x > point.x || line_num >= lineNumber) {
                       return new Point(line_num, word_num);
                   }
                	   
                }
    			
    		}
    	}
    	return new Point(0, 0);

    }

    public void updateVisibleWords(final float x, final float y) {
        prev_spoken_words.clear();
        Point eachAyapoint = getAyaIndex(x, y);
        for (int i = 0; i < mRecitingMatrix.length; i++) {
            for (int j = 0; j < mRecitingMatrix[i].length; j++) {
                if (i <= eachAyapoint.x && eachAyapoint.x != 0)
                {

                     if (i == eachAyapoint.x)
                     {
                         if (j <= eachAyapoint.y)
                         {
                             if (mRecitingMatrix[i][j]==0)
                             {
                                 mRecitingMatrix[i][j] = 1;
                                 index_of_last_drawn_word++;
                             }
                         }
                         else
                         {
                             if (mRecitingMatrix[i][j]==1)
                             {
                                 index_of_last_drawn_word--;
                                 mRecitingMatrix[i][j] = 0;
                             }
                         }
                     }
                     else if (mRecitingMatrix[i][j]==0)
                     {
                         mRecitingMatrix[i][j] = 1;
                         index_of_last_drawn_word++;
                     }
                }
                else {
                    if (mRecitingMatrix[i][j]==1)
                    {
                        index_of_last_drawn_word--;
                        mRecitingMatrix[i][j] = 0;
                    }
                }
            }
        }

        invalidate();

    }

    /**
     * Set while drawing a sura title on the first line.
     */
    public float getWordIndecatorYPosition() {
        return wordIndecatorYPosition;
    }

    /**
     * Interface method; initPaints registers a separate anonymous listener instead, and this one
     * returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Only correctPaint and numberPaint change colour; hidingPaint stays transparent and the
     * bitmaps are unchanged.
     */
    public void onNightModeChanged() {
        isNightMode = Storage.getInstance(MyApplication.getAppContext()).isNightMode();
        changePaintsColor();
        invalidate();
    }


    private void changePaintsColor() {
        correctPaint.setColor(isNightMode ? Color.WHITE : Color.BLACK);
        numberPaint.setColor(isNightMode ? Color.WHITE : Color.BLACK);
    }
}
