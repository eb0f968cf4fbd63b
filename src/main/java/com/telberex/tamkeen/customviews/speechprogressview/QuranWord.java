/*
 * Builds, for one Quran word at a row and column of a page grid, a set of accepted plain-text
 * spellings, and tests a string against them. The constructor strips diacritics twice: once
 * keeping a trailing tanween, kasra or damma, and once strictly. The first stage then splits the
 * lightly stripped form into base lists by how its remaining mark may be spelled. The second stage
 * appends respelled entries to each list, always derived from that list's first entry.
 * comperaWithString scans every list for an exact match, and the page object supplies the page
 * number and receives the word's grid position through invoke.
 */
package com.telberex.tamkeen.customviews.speechprogressview;

import android.util.Log;

import com.telberex.tamkeen.customviews.QuranPageView;

import java.util.ArrayList;

public class QuranWord {
    /**
     * Raw input as given; getWordString returns the lightly stripped form and getCleanWord the
     * strict one.
     */
    String wordWithTaskeel;
    String wordWithOutTaskeel;
    String wordClean;
    /**
     * One inner list per base spelling from the first stage; index 0 of each inner list is that
     * base, and every later entry is added by the second stage. Matching treats all entries alike.
     */
    private ArrayList<ArrayList<String>> wordVariationsArray=new ArrayList<ArrayList<String>>();

    /**
     * Grid position handed back to the page in invoke; it is stored exactly as passed, with no
     * range check.
     */
    private int rowInMatrix ;
    private int columnInMatrix ;
    QuranPageView myPage;

    /**
     * removeTashkeel runs twice here, so each construction writes two log lines. A null page is
     * accepted, but getPageNumber and invoke then throw NullPointerException.
     */
    public QuranWord(QuranPageView page,String wordWithTaskeel, int rowInMatrix, int colinMatrix) {
        this.wordWithTaskeel = wordWithTaskeel;
        this.wordWithOutTaskeel = removeTashkeel(wordWithTaskeel,false);
        this.wordClean=removeTashkeel(wordWithTaskeel,true);
        // This must stay after wordWithOutTaskeel is set, since STAGE1 reads it. It runs before
        // myPage is set, so nothing it calls may touch the page.
        insertAllVariations();
        this.rowInMatrix = rowInMatrix;
        this.columnInMatrix=colinMatrix;
        myPage=page;
    }

    // First stage: one base variant list per spelling of the remaining diacritic
    private void insertAllVariationsSTAGE1() {
        // s is the non-strict form, so the only marks that can survive are a final tanween, kasra
        // or damma and any U+0670. U+0670 is kept because the alef mapping in removeTashkeel only
        // covers codes above it.
        String s= wordWithOutTaskeel;


        // Superscript alef wins over every later case: the method returns, so a trailing mark on
        // the same word gets no lists of its own. For a base like XU+0670Y, the generic pair gives
        // XاY and XY.
        if(s.contains("\u0670")) {
            // The lists from the two patterns below are added before the generic pair, so a word
            // with both patterns ends up with four base lists.
            if(s.contains("\u0648\u0670\u0647")) {
                ArrayList<String> newVariation=new ArrayList<>();
                // replaceAll treats its first argument as a regex. None of the patterns in this
                // class use regex metacharacters, so each behaves as a plain replace of every
                // occurrence.
                String changeWord =s.replaceAll("\u0648\u0670\u0647","اه");
                newVariation.add(changeWord);
                wordVariationsArray.add(newVariation);
            }
            if(s.contains("\u0670\u0624\u0627")) {
                ArrayList<String> newVariation=new ArrayList<>();
                String changeWord =s.replaceAll("\u0670\u0624\u0627","اء");
                newVariation.add(changeWord);
                wordVariationsArray.add(newVariation);
            }
            ArrayList<String> newVariation=new ArrayList<>();
            String changeWord =s.replaceAll("\u0670","ا");
            newVariation.add(changeWord);
            wordVariationsArray.add(newVariation);
            ArrayList<String> newVariation2=new ArrayList<>();
            String changeWord2 =s.replaceAll("\u0670","");
            newVariation2.add(changeWord2);
            wordVariationsArray.add(newVariation2);
            return ;

        }

        // Each tanween sub-case returns, so exactly one of these four branches adds lists, and the
        // first pattern found decides.
        if(s.contains("\u064b")) {
            if(s.contains("\u064b\u0627")) {
                //Vari 1
                ArrayList<String> newVariation=new ArrayList<>();
                String changeWord =s.replaceAll("\u064b\u0627","ا");
                newVariation.add(changeWord);
                wordVariationsArray.add(newVariation);
                //Vari 2
                ArrayList<String> newVariation2=new ArrayList<>();
                String changeWord2 =s.replaceAll("\u064b\u0627","");
                newVariation2.add(changeWord2);
                wordVariationsArray.add(newVariation2);

                return;
            }
            if(s.contains("\u0627\u0651\u064b")) {
                //Vari 1
                ArrayList<String> newVariation=new ArrayList<>();
                String changeWord =s.replaceAll("\u0627\u0651\u064b","ا");
                newVariation.add(changeWord);
                wordVariationsArray.add(newVariation);
                //Vari 2
                ArrayList<String> newVariation2=new ArrayList<>();
                String changeWord2 =s.replaceAll("\u0627\u0651\u064b","");
                newVariation2.add(changeWord2);
                wordVariationsArray.add(newVariation2);

                return;
            }

            if(s.contains("\u0627\u064b")) {
                //Vari 1
                ArrayList<String> newVariation=new ArrayList<>();
                String changeWord =s.replaceAll("\u0627\u064b","ا");
                newVariation.add(changeWord);
                wordVariationsArray.add(newVariation);
                //Vari 2
                ArrayList<String> newVariation2=new ArrayList<>();
                String changeWord2 =s.replaceAll("\u0627\u064b","");
                newVariation2.add(changeWord2);
                wordVariationsArray.add(newVariation2);

                return;
            }
            // A tanween not matched above is simply dropped, which gives a single base list.
            ArrayList<String> newVariation=new ArrayList<>();
            String changeWord =s.replaceAll("\u064b","");
            newVariation.add(changeWord);
            wordVariationsArray.add(newVariation);
            return;
        }
        // Kasra gives two bases, without and with yeh. For example, a base ending in a kasra after
        // ب yields one list ending in ب and one ending in بي.
        if(s.contains("\u0650"))
        {
            ArrayList<String> v1=new ArrayList<>();
            v1.add(s.replaceAll("\u0650",""));
            wordVariationsArray.add(v1);
            ArrayList<String> v2=new ArrayList<>();
            v2.add(s.replaceAll("\u0650","ي"));
            wordVariationsArray.add(v2);
            return;
        }
        // The test is on the ending, but replaceAll changes every damma. In the non-strict form
        // only a final damma can remain, so three bases result: ending in و, in وا, and with no
        // ending.
        if(s.endsWith("\u064f") ) {
            //Vari 1
            ArrayList<String> v1=new ArrayList<>();
            v1.add(s.replaceAll("\u064f","و"));
            wordVariationsArray.add(v1);
            //
            ArrayList<String> v2=new ArrayList<>();
            v2.add(s.replaceAll("\u064f","وا"));
            wordVariationsArray.add(v2);
            //
            ArrayList<String> v3=new ArrayList<>();
            v3.add(s.replaceAll("\u064f",""));
            wordVariationsArray.add(v3);
            return;
        }

        // With no surviving mark, the base list holds s unchanged, so the outer list always has
        // between one and four entries.
        ArrayList<String> v1=new ArrayList<>();
        v1.add(s);
        wordVariationsArray.add(v1);

    }
    private void insertAllVariations() {
        // Stage 2 must run after stage 1, because it reads index 0 of the lists that stage 1
        // created.
        insertAllVariationsSTAGE1(); // لمعالجة الرموز الغريبة , واخراج المتفرعات الأصلية

        // The second stage only grows inner lists, never the outer one, so size() stays fixed
        // while this loop runs.
        for(int i=0;i<wordVariationsArray.size();i++) {
            instertAllVariationsSTAGE2(wordVariationsArray.get(i),i);
        }



    }
    //وظيفتها هي اخراج متغيرات من كل متغير موجود
    private void instertAllVariationsSTAGE2(ArrayList<String> s,int mainVariationIndex) {

        // s and wordVariationsArray.get(mainVariationIndex) are the same list. Every rule tests
        // this base and rewrites get(0), never an entry added earlier, so rules do not chain. A
        // base with both ئ and ى gets separate entries, each changing only one of them.
        String word = s.get(0);

        if(word.contains("شيا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("شيا","شيئا"));
        }
        // Rules using equals fire only on the whole base word, while contains and endsWith rules
        // also fire on part of it.
        if(word.equals("رب")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("رب","ربي"));
        }

        if(word.equals("تخزون")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("تخزون","تخزوني"));
        }
        if(word.equals("الداع")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("الداع","الداعي"));
        }

        // A base containing الزبر also contains زبر, so this rule and the next both fire and add
        // three entries in all.
        if(word.contains("زبر")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("زبر","ز**"));
        }
        if(word.contains("الزبر")) {

            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("زبر","****"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("الزبر","ا****"));

        }

        if(word.contains("رسولا"))  {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("رسولا","رسول"));
        }

        if(word.contains("رسلنا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("رسلنا","رسولنا"));
        }
        if(word.contains("الربوا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("الربوا","الربا"));
        }
        if(word.contains("متكين")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("متكين","متكئين"));
        }
        if(word.contains("قوم")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("قوم","قومي"));
        }

        if(word.equals("انى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("انى","ان"));
        }

        if(word.equals("ولكنا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ولكنا","ولكننا"));
        }

        if(word.equals("كنا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("كنا","كن"));
        }

        if(word.equals("رحمت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("رحمت","رحمه"));
        }
        if(word.equals("امرات")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("امرات","امراه"));
        }
        if(word.equals("قرت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("قرت","قره"));
        }
        if(word.contains("نعمت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("نعمت","نعمه"));
        }
        if(word.contains("لعنت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("لعنت","لعنه"));
        }
        if(word.contains("ندعو")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ندعو","ندعوا"));
        }
        if(word.equals("كلمت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("كلمت","كلمه"));
        }
        if(word.contains("ياعباد")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ياعباد","ياعبادي"));
        }
        if(word.contains("يارب")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("يارب","ياربي"));
        }
        if(word.contains("ياحسرتى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ياحسرتى","ياحسرتا"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ياحسرتى","ياحسرتاه"));
        }

        // Only the whole words match. For واذ the replaceAll yields واذا.
        if(word.equals("اذ")||word.equals("واذ")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("اذ","اذا"));

        }

        // Both listed words start with ائ, and the entry drops the yeh-hamza seat, for example
        // ائذا to اذا.
        if(word.equals("ائذا")||word.equals("ائنكم")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ائ","ا"));

        }

        if(word.contains("ونأى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ونأى","ونئا"));
        }

        if(word.equals("لم"))
        {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("لم","لما"));
        }
        if(word.equals("الا"))  {

            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("الا","لا"));
        }

        // One base with ؤو gains three entries, one for each replacement seat.
        if(word.contains("ؤو")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ؤو","ءو"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ؤو","ئو"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ؤو","او"));
        }

        if(word.equals("اموات")) {

            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("اموات","امواتا"));

        }
        if(word.equals("تاتهم")) {

            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("تاتهم","تاتيهم"));
        }
        if(word.endsWith("عتو")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("عتو","عتوا"));
        }
        if(word.equals("علي")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("علي","على"));
        }
        if(word.equals("تول")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("تول","تولى"));
        }
        if(word.equals("بينه")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("بينه","البينه"));
        }
        if(word.equals("بينات")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("بينات","مبينات"));
        }
        if(word.equals("سلاسلا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("سلاسلا","سلاسل"));
        }
        if(word.equals("اجد")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("اجد","تجد"));
        }
        if(word.equals("جمالت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("جمالت","جماله"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("جمالت","جمالات"));
        }
        if(word.equals("فكبت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("فكبت","فكتبت"));
        }
        if(word.equals("يك")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("يك","يكن"));
        }
        if(word.equals("يئسوا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("يئسوا","ياسو"));
        }
        if(word.equals("فهدى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("فهدى","فهد"));
        }
        if(word.equals("نزل")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("نزل","انزل"));
        }
        if(word.contains("السوأى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("السوأى","السوء"));
        }
        if(word.endsWith("سنت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("سنت","سنه"));
        }
        // Any base with this pair of letters gets ترى spliced in at each occurrence, not only
        // whole-word matches.
        if(word.contains("تر")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("تر","ترى"));
        }
        if(word.contains("مجراها")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("مجراها","مجريها"));
        }

        // The hamza rules below test the base independently of one another, so one word can
        // collect several hamza spellings.
        if(word.contains("ءي") ) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ءي","ئي"));


        }
        if(word.contains("ىاه")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ىاه","اه"));
        }
        if(word.contains("يي")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("يي","ي"));
        }

        // Two entries are added: ئ as a bare hamza and ئ as alef.
        if(word.contains("ئ"))
        {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ئ","ء"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ئ","ا"));
        }
        if(word.contains("اء")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("اء","ائ"));
        }
        if(word.contains("ءا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ءا","اى"));
        }

        if(word.contains("أ")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("أ","ا"));
        }
        if(word.contains("ابت"))
        {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ابت","ابتي"));
        }
        if(word.contains("مم")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("مم","م"));
        }
        if(word.contains("اى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("اى","ئا"));
        }

        // A base ending in ى also meets the endsWith rule below, so the same ا form is added
        // twice. Matching still finds it, since duplicates are never removed.
        if(word.contains("ى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ى","ا"));
        }
        if(word.endsWith("ىء")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ىء","ئ"));
        }
        if(word.endsWith("ى")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ى","ا"));
        }
        // substring changes only the final character, unlike replaceAll. For example, كتبا gives
        // كتبى and كتب. The base has at least one character here, so the substring bounds hold.
        if(word.endsWith("ا"))
        {
            // trailing alef swapped for alef maksura, then dropped
            wordVariationsArray.get(mainVariationIndex).add(   wordVariationsArray.get(mainVariationIndex).get(0).substring(0, wordVariationsArray.get(mainVariationIndex).get(0).length() - 1)+"ى");
            wordVariationsArray.get(mainVariationIndex).add(   wordVariationsArray.get(mainVariationIndex).get(0).substring(0, wordVariationsArray.get(mainVariationIndex).get(0).length() - 1));
        }

        // A doubled alef yields a single alef and an alef followed by ئ.
        if(word.contains("اا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("اا","ا"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("اا","ائ"));

        }


        // Together with the next rule and the one at ءا above, a base containing ءا gains four
        // entries.
        if(word.contains("ءا")) {

            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ءا","اا"));

        }
        if(word.contains("ءا"))
        {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ءا","ا"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ءا","ئا"));
        }
        // This pattern uses tatweel and hamza above. Both are dropped by removeTashkeel, so it can
        // only match text that bypassed that step.
        if(word.contains("\u064a\u0640\u0654\u0627"))  {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("\u064a\u0640\u0654\u0627","ياا"));
        }
        if(word.contains("ىا"))  {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ىا","ى"));
        }
        // The ending is tested, but every وا in the base is rewritten. For example, قالوا gives
        // قالو and قال.
        if(word.endsWith("وا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("وا","و"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("وا",""));
        }
        if(word.endsWith("ؤوا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ؤوا","ء"));
        }
        // The ؤ is replaced and ي appended, so يؤت becomes ياتي. A base ending in تؤت also meets
        // the contains rule below and gains تات as well.
        if(word.endsWith("يؤت")||word.endsWith("تؤت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ؤ","ا")+"ي");
        }
        // One entry drops the alef and another drops the feh. Both rewrite every فا in the base,
        // not only the leading one.
        if(word.startsWith("فا")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("فا","ف"));
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("فا","ا"));
        }
        // Every في in the base becomes فى, not just the prefix.
        if(word.startsWith("في")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("في","فى"));
        }
        if(word.contains("تؤت")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("ؤ","ا"));
        }
        // Collapses each doubled waw into one.
        if(word.contains("وو")) {
            wordVariationsArray.get(mainVariationIndex).add(wordVariationsArray.get(mainVariationIndex).get(0).replaceAll("وو","و"));
        }

    }

    public int getRowInMatrix() {return rowInMatrix;}
    public int columnInMatrix() {return columnInMatrix;}

    /**
     * Delegates to the page object, so it depends on the page passed to the constructor.
     */
    public int getPageNumber() {return myPage.getPageNumber();}

    public String getWordString() {return wordWithOutTaskeel;}
    public String getCleanWord() {return wordClean;}

    public void invoke() {
        // Passes the stored grid position back to the page that owns this word.
        myPage.invokeWord(rowInMatrix,columnInMatrix);
    }

    /**
     * Returns false for null. Otherwise the result is true when s equals, case-sensitively and
     * character for character, any entry of any list. The input therefore has to be in the same
     * stripped form as the entries.
     */
    public boolean comperaWithString(String s) {
        if(s!=null) {
            boolean res=false;
            for (int i=0;i<wordVariationsArray.size();i++) {
                ArrayList<String> variations=wordVariationsArray.get(i);

                for(int j=0;j<variations.size();j++) {
                    // Once res is true, every later inner loop breaks on its first step, so a
                    // match found in an early list is never reset by a later one.
                    if (res || s.equals(variations.get(j))) {
                        res = true;
                    } else {
                        res = false;
                    }
                    if(res) {
                        break;
                    }
                }

            }
            return res;
        }
        else
            return false;
    }


    /**
     * A single left-to-right pass builds the output. Characters outside the kept ranges are
     * dropped, which includes shadda, sukun, fatha, Latin letters, digits and ZWJ. The
     * isStrictToBasicArabic flag only decides whether a final tanween, kasra or damma survives.
     */
    public String removeTashkeel(String text, boolean isStrictToBasicArabic) {
        StringBuilder tashkeelOutput = new StringBuilder();
        StringBuilder charsBuilder = new StringBuilder();
        // A debug trace of the input and every character with its code, logged once per call. It
        // plays no part in the result.
        charsBuilder.append(text).append(" : ");
        for (int charNo = 0; charNo < text.length(); charNo++) {

            charsBuilder.append(text.charAt(charNo) + " : " + (int) (text.charAt(charNo)) + " , ");

            // yeh + shadda + kasra + ZWJ + small yeh is written as a doubled yeh
            if (text.charAt(charNo) == 'ي') {
                // The bounds check keeps the four lookahead reads inside the string. On a match
                // both yeh are written and charNo jumps past the four trailing marks, so the next
                // iteration starts after the small yeh.
                if (charNo + 4 < text.length() && text.charAt(charNo + 1) == '\u0651' && text.charAt(charNo + 2) == '\u0650'
                        && text.charAt(charNo + 3) == 0x200d && text.charAt(charNo + 4) == '\u06e7') {
                    tashkeelOutput.append('ي');
                    tashkeelOutput.append('ي');

                    charNo += 4;
                    continue;
                }
            }
            // a trailing tanween, kasra or damma is kept unless stripping strictly
            if (('\u064B' == text.charAt(charNo) || '\u0650' == text.charAt(charNo) || '\u064F' == text.charAt(charNo)) && (charNo == text.length() - 1) && !isStrictToBasicArabic) {
                // The test charNo == text.length() - 1 limits this to the last character. In
                // strict mode these marks fall through to the range check below and are dropped,
                // because their codes lie outside both kept ranges.
                tashkeelOutput.append(text.charAt(charNo));
                continue;
            }
            // small yeh becomes yeh
            if ('\u06e7' == text.charAt(charNo)) {
                tashkeelOutput.append('ي');
                continue;
            }
            // kasra + ZWJ + hamza above becomes yeh with hamza
            if ('\u0650' == text.charAt(charNo)) {
                // charNo++ skips only the ZWJ. The loop's own increment then lands on the hamza
                // above, U+0654, which is outside the kept ranges and so gets dropped, leaving
                // just the ئ written here.
                if (charNo + 2 < text.length() && text.charAt(charNo + 1) == 0x200d && text.charAt(charNo + 2) == '\u0654') {
                    tashkeelOutput.append('ئ');
                    charNo++;
                    continue;
                }
            }
            // keep Arabic letters, spaces and superscript alef forms
            if ((text.charAt(charNo) >= 1568 && text.charAt(charNo) <= 1610) || (text.charAt(charNo) == 32) || (text.charAt(charNo) >= 1648 && text.charAt(charNo) <= 1651)) {

                // removes tatweel
                if (text.charAt(charNo) != 1600) {
                   // Codes 1568 to 1610 are U+0620 to U+064A, and 1648 to 1651 are U+0670 to
                   // U+0673. Everything in those ranges except tatweel reaches this point.
                   char charClean=text.charAt(charNo);
                    // teh marbuta to heh
                    if(charClean==1577)charClean=1607;
                    // alef variants to bare alef
                    if(charClean==1570 || charClean==1571 ||charClean==1573 || (text.charAt(charNo)> 1648 && text.charAt(charNo) <= 1651)  )
                        charClean=1575;
                    tashkeelOutput.append(charClean);
                 }

            }

        }
        // Runs on every call, including both calls made by the constructor.
        Log.i("charoayatoreseach",charsBuilder.toString());
        String result = tashkeelOutput.toString();
        // Collapses double spaces and then trims, so input that is only spaces or only dropped
        // marks returns an empty string.
        if (result.contains("  "))
            result = result.replaceAll("  ", " ");

        return result.trim();
    }

    public boolean comperaWithQuranWord(QuranWord n) {
        return false;
    }
}
