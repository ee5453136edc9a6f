#!/usr/bin/env bash
# Lays out the sources that the build compiles (src/main/java and stubs/, less the files named in
# build/excluded.txt), unpacks the AAR classes into target/classes, and links all resources with aapt
# into R.java and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; rm -rf $T/src $T/classes $T/maven-status; mkdir -p $T/src $T/classes $T/generated-sources/r
cp -r src/main/java/. $T/src/; [ -d stubs ] && cp -r stubs/java/. $T/src/ 2>/dev/null || true
{ grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | while read -r f; do rm -f "$T/src/$f"; done
res=(-S src/main/res); pk=()
for f in $T/aar/*.aar; do a=${f%.aar}; rm -rf "$a"; mkdir -p "$a"; unzip -qo "$f" -d "$a"
  [ -d "$a/res" ] && find "$a/res" -name "values*.xml" -exec sed -i -E -e "s#<id name=\"([^\"]*)\" */>#<item type=\"id\" name=\"\1\"/>#g" -e "/<attr name=\"android:lStar\"\/>/d" -e "s#<dimen name=\"([^\"]*)\">([0-9.]+%)</dimen>#<item name=\"\1\" type=\"dimen\" format=\"fraction\">\2</item>#g" -e "s#<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"#<attr name=\"\1\"#g" {} +
  [ -d "$a/res" ] && find "$a/res" -path "*/layout*/*.xml" -exec sed -i "s#\"@id/#\"@+id/#g" {} +
  [ -d "$a/res" ] && find "$a/res" -maxdepth 1 -type d -regex ".*-v3[0-9]" -exec rm -rf {} +
  [ -f "$a/classes.jar" ] && (cd $T/classes && unzip -qo "../../$a/classes.jar")
  [ -d "$a/res" ] && res+=(-S "$a/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
mkdir -p $T/test-classes; for f in $T/aar-test/*.aar; do [ -e "$f" ] && unzip -p "$f" classes.jar > $T/t.jar && (cd $T/test-classes && unzip -qo ../t.jar); done
# Project packages whose files use R without importing it.
pk+=(ai.prinolix.gsearch ai.prinolix.gallery ai.prinolix.gallery.databinding ai.prinolix.photoeditor.remove.ui)
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# android:lStar was stripped above; point its styleable index at the library's own lStar attr
find $T/generated-sources/r -name R.java -exec sed -i -E 's/public static (final )?int ColorStateListItem_lStar *= *([0-9]+);/&\n    public static \1int ColorStateListItem_android_lStar=\2;/' {} +
