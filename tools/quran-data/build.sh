#!/bin/bash
# Generates src/main/assets/AppDatabase19.db (604 Madani pages split into display lines, 114 suras)
# and copies Debian's Amiri Quran font to src/main/assets/UthmanicHafs1_Ver12.otf.
# Text: npm quran-json@3.1.2 (CC BY-SA 4.0); pages and sura names: npm quran-meta@6.0.17 (MIT).
# Both are fetched with `npm pack` into a temp dir that is deleted afterwards; build.py writes the DB.
# Run: bash tools/quran-data/build.sh   (needs npm, node, python3 and the fonts-hosny-amiri package)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
assets=$(cd "$here/../.." && pwd)/src/main/assets
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
cd "$tmp"
npm pack --silent quran-json@3.1.2 quran-meta@6.0.17 >/dev/null
mkdir json meta
tar xzf quran-json-3.1.2.tgz -C json
tar xzf quran-meta-6.0.17.tgz -C meta
node -e "import('./meta/package/dist/hafs.js').then(m => require('fs').writeFileSync('meta.json', JSON.stringify({
  pages: Array.from({length: 604}, (_, i) => { const p = m.getPageMeta(i + 1); return [p.first, p.last]; }),
  suras: Array.from({length: 114}, (_, i) => ({name: m.getSurahMeta(i + 1).name, page: m.findPage(i + 1, 1)})),
})))"
mkdir -p "$assets"
python3 "$here/build.py" json/package/dist/quran.json meta.json "$assets/AppDatabase19.db"
cp /usr/share/fonts/opentype/fonts-hosny-amiri/AmiriQuran.ttf "$assets/UthmanicHafs1_Ver12.otf"
echo "wrote $assets/AppDatabase19.db and $assets/UthmanicHafs1_Ver12.otf"
