#!/usr/bin/env bash
# Unpacks each AAR and its classes.jar onto the class path and runs Debian's aapt over the app's res/ and every
# AAR's res/: R.java for com.belnono.app.gofer and for each library package, and the resource APK
# that Robolectric loads. Usage: aapt.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1; fw=$2
res=(-S src/main/res); pkgs=()
mkdir -p "$out/classes" "$out/generated-sources/r"
for f in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
  [ -f "$d/classes.jar" ] && (cd "$out/classes" && unzip -qo "$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$fw" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
