"""Writes the app's prepackaged SQLite database from quran-json text and quran-meta page data.
Usage (normally called by build.sh): python3 build.py quran.json meta.json AppDatabase19.db"""
import json, os, re, sqlite3, sys

quran_path, meta_path, out_path = sys.argv[1:4]
suras = json.load(open(quran_path, encoding='utf-8'))
meta = json.load(open(meta_path, encoding='utf-8'))

HEADER = '\u0633\u064F\u0648\u0631\u064E\u0629\u064F '  # "سُورَةُ " – the app looks for this prefix
BASMALA = ('\u0628\u0650\u0633\u06E1\u0645\u0650 \u0671\u0644\u0644\u064E\u0651\u0647\u0650 '
           '\u0671\u0644\u0631\u064E\u0651\u062D\u06E1\u0645\u064E\u0670\u0646\u0650 '
           '\u0671\u0644\u0631\u064E\u0651\u062D\u0650\u064A\u0645\u0650')
DIGITS = str.maketrans('0123456789', '\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669')
LINES = lambda page: 8 if page <= 2 else 15


def display(text):
    """quran-json text as shown: KFGQPC open tanween -> U+08F0-08F2, vowel before shadda."""
    text = text.replace('\u2009', ' ').translate({0x657: 0x8F0, 0x65E: 0x8F1, 0x656: 0x8F2})
    return re.sub('\u0651([\u064B-\u0650\u08F0-\u08F2])', '\\1\u0651', text)


def compare_form(word):
    """Letters only, roughly as a speech recognizer spells the word; aya numbers unchanged."""
    if word[0].isdigit():
        return word
    w = word.replace('\u062F\u064E\u0627\u0648\u064F\u06E5\u062F', '\u062F\u0627\u0648\u062F')  # دَاوُۥد -> داود
    w = re.sub('(\u0647[\u064B-\u0652\u08F0-\u08F2]*)[\u06E5\u06E6]', r'\1', w)  # هُۥ / هِۦ: unwritten lengthening
    w = w.translate({0x671: 0x627, 0x6E5: 0x648, 0x6E6: 0x64A, 0x6E7: 0x64A, 0x654: 0x621, 0x655: 0x621})
    w = re.sub('[\u0610-\u061A\u0640\u064B-\u065F\u06D6-\u06ED\u08F0-\u08F2]', '', w)
    assert re.fullmatch('[\u0621-\u063A\u0641-\u064A\u0670]+', w), (word, w)
    return w


def width(unit):
    return sum(len(compare_form(w)) + 1 for w in unit.split(' '))


def split(units, k):
    """Splits units into k non-empty lines of about equal width: line j ends where the running
    width is nearest to j/k of the total."""
    pre = [0]
    for u in units:
        pre.append(pre[-1] + width(u))
    cuts = [0]
    for j in range(1, k):
        lo, hi = cuts[-1] + 1, len(units) - (k - j)
        cuts.append(min(range(lo, hi + 1), key=lambda i: abs(pre[i] - pre[-1] * j / k)))
    cuts.append(len(units))
    return [' '.join(units[a:b]) for a, b in zip(cuts, cuts[1:])]


ayas = [(s['id'], v['id'], display(v['text']).split(' ')) for s in suras for v in s['verses']]
index = {(s, a): i for i, (s, a, _) in enumerate(ayas)}
assert len(ayas) == 6236

if os.path.exists(out_path + '.tmp'):
    os.remove(out_path + '.tmp')
db = sqlite3.connect(out_path + '.tmp')
db.execute('CREATE TABLE IF NOT EXISTS `QuranPage`(`pageNumber` INTEGER, PRIMARY KEY(`pageNumber`))')
db.execute('CREATE TABLE IF NOT EXISTS `LineInPage`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quranPage_pageNumber` INTEGER, `value` TEXT, `lineNumber` INTEGER, `valueWithoutTashkeel` TEXT, `wordsToCompare` TEXT, FOREIGN KEY(`quranPage_pageNumber`) REFERENCES `QuranPage`(`pageNumber`) ON UPDATE NO ACTION ON DELETE NO ACTION);')
db.execute('CREATE TABLE IF NOT EXISTS `Soora`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `nameWithoutTashkeel` TEXT, `quranPage_pageNumber` INTEGER, FOREIGN KEY(`quranPage_pageNumber`) REFERENCES `QuranPage`(`pageNumber`) ON UPDATE NO ACTION ON DELETE NO ACTION);')

for page, (first, last) in enumerate(meta['pages'], 1):
    # blocks: fixed lines (str) and runs of text (list of units: a word, or a word plus its aya number)
    blocks = []
    for s, a, words in ayas[index[tuple(first)]:index[tuple(last)] + 1]:
        if a == 1:
            blocks.append(HEADER + meta['suras'][s - 1]['name'])
            if s not in (1, 9):
                blocks.append(BASMALA)
        if not blocks or isinstance(blocks[-1], str):
            blocks.append([])
        blocks[-1] += words[:-1] + [words[-1] + ' ' + str(a).translate(DIGITS)]
    runs = [b for b in blocks if isinstance(b, list)]
    counts = [1] * len(runs)
    for _ in range(LINES(page) - (len(blocks) - len(runs)) - len(runs)):  # hand out the other lines
        r = max((r for r in range(len(runs)) if counts[r] < len(runs[r])),
                key=lambda r: sum(map(width, runs[r])) / counts[r])
        counts[r] += 1
    lines = []
    for b in blocks:
        lines += [b] if isinstance(b, str) else split(b, counts[runs.index(b)])
    assert len(lines) == LINES(page), page
    db.execute('INSERT INTO QuranPage (pageNumber) VALUES (?)', (page,))
    for number, line in enumerate(lines, 1):
        db.execute('INSERT INTO LineInPage (quranPage_pageNumber, value, lineNumber, valueWithoutTashkeel, wordsToCompare)'
                   ' VALUES (?, ?, ?, NULL, ?)', (page, line, number, ' '.join(map(compare_form, line.split(' ')))))

for s, sura in enumerate(meta['suras'], 1):
    # quran-meta ends sura 42's name in yeh; a recognizer writes alef maksura
    plain = re.sub('[\u064B-\u065F\u0670]', '', sura['name']).replace('الشوري', 'الشورى')
    db.execute('INSERT INTO Soora (id, name, nameWithoutTashkeel, quranPage_pageNumber) VALUES (?, ?, ?, ?)',
               (s, sura['name'], plain, sura['page']))

db.execute('PRAGMA user_version = 1')
db.commit()
db.close()
os.replace(out_path + '.tmp', out_path)
