#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt (v1) into target/resources.ap_
# and generate R.java for every AAR package (and optionally the app package).
# usage: aapt.sh <basedir> <builddir> <keepAppR:true|false>
set -euo pipefail
basedir=$1; build=$2; keep_app_r=${3:-false}
aars=$build/aars
gen=$build/generated-sources/aapt-r
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml

# unzip every AAR copied by maven-dependency-plugin:copy-dependencies
rm -rf "$aars"; mkdir -p "$aars"
for f in "$build"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$aars/$n" 2>/dev/null || [[ $? -eq 11 ]]
done

# AARs are built for aapt2; rewrite the two aapt2-only constructs aapt v1 rejects:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format="f" name="android:foo"/>   -> <attr name="android:foo"/>  (inside declare-styleable)
find "$aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g'

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
res_args=(-S "$basedir/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  if [[ -f $d/AndroidManifest.xml ]]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [[ -n $p ]] && pkgs+=("$p")
  fi
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    res_args+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd: -)

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  -A "$basedir/src/main/assets" \
  -J "$gen" \
  --extra-packages "$extra" \
  --output-text-symbols "$build" \
  -F "$build/resources.ap_"

if [[ $keep_app_r != true ]]; then
  # the app ships its own hand-written R with fixed ids (pinned in public.xml)
  rm -f "$gen/${app_pkg//.//}/R.java"
fi

# put every AAR's classes.jar (and libs/*.jar) on the class path by unpacking
# them into target/classes
mkdir -p "$build/classes"
for j in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [[ -f $j ]] || continue
  unzip -qo "$j" -d "$build/classes"
done
