#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (lists written by maven-dependency-plugin) and runs Debian's aapt:
# classes go to classes/ (test-only AARs to test-classes/), R sources to generated-sources/aapt,
# the resource APK and Robolectric's test_config.properties to android/ and test-classes/.
set -euo pipefail
T=$1; cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
main=$(tr ':' '\n' < "$T/aar-main.txt" | grep . || true)
test_only=$(tr ':' '\n' < "$T/aar-test.txt" | grep . | grep -vxF -f <(echo "$main") || true)
all=$(printf '%s\n%s\n' "$main" "$test_only" | grep . || true)
A="$T/aar"
if [ ! -f "$A/stamp" ] || [ "$(cat "$A/stamp")" != "$all" ]; then
  rm -rf "$A"; mkdir -p "$A" "$T/classes" "$T/test-classes"
  n=0
  for aar in $all; do
    n=$((n+1)); d="$A/$(printf %03d $n)"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    out="$T/classes"; grep -qxF "$aar" <(echo "$test_only") && out="$T/test-classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    if [ -d "$d/res" ] && [ "$out" = "$T/classes" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
    fi
  done
  echo -n "$all" > "$A/stamp"
fi
# resource folders and packages of the main AARs, in Maven's order
S=(); P=()
for d in "$A"/*/; do
  [ -d "$d/res" ] || continue
  aar_main=$(sed -n "$(basename "$d" | sed 's/^0*//')p" <<< "$all")
  grep -qxF "$aar_main" <(echo "$main") || continue
  S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt v1 refuses @id/x met before @+id/x: declare every id named in a layout, menu or xml file
G="$T/aapt-ids/values"; mkdir -p "$G"
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "$A"/*/res --include='*.xml' 2>/dev/null | sed 's#@+\?id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$G/ids.xml"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
mkdir -p "$T/generated-sources/aapt" "$T/android"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -S "$T/aapt-ids" --auto-add-overlay \
  "${ASSETS[@]}" -I "$FW" -J "$T/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${P[*]}")" \
  --custom-package com.misalia.portrainphotospiral -F "$T/android/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.misalia.portrainphotospiral
PROPS
