#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
# every AAR dependency to target/aars-raw/. Needs bash, the JDK's `jar`, Debian's aapt and
# android-framework-res.
#  1. stages the sources: src/main/java and stubs/android (the SDK stand-ins) into target/staged-sources, less the paths
#     that scripts/build-excludes.txt names (the decompiled R$* classes)
#  2. unpacks each AAR into target/aars/<groupId.artifactId>/ and its classes.jar (+ libs/*.jar)
#     into target/classes, so kotlinc, javac and surefire all see them
#  3. runs aapt once over the app's res + every AAR's res: R.java for the app package and every
#     AAR package into target/generated-sources/r, and target/resources.ap_ that Robolectric loads
set -euo pipefail
BASE=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
RAW=$OUT/aars-raw
AARS=$OUT/aars
CLASSES=$OUT/classes
RDIR=$OUT/generated-sources/r
STAGED=$OUT/staged-sources
mkdir -p "$AARS" "$CLASSES" "$RDIR"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$STAGED" && mkdir -p "$STAGED"
cp -r "$BASE/src/main/java/." "$STAGED/"
[ -d "$BASE/stubs/android" ] && cp -r "$BASE/stubs/android/." "$STAGED/"
grep -v '^\s*\(#\|$\)' "$BASE/scripts/build-excludes.txt" | while read -r p; do rm -rf "$STAGED/$p"; done

res_args=()
pkgs=()
stamp=$CLASSES/.aar-classes.stamp
for aar in "$RAW"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    touch "$dir/.unpacked"
  fi
  if [ ! -f "$stamp" ] || [ "$dir/.unpacked" -nt "$stamp" ]; then
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$CLASSES" && jar xf "$j")
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
touch "$stamp"

# the in-house libraries that read their own R (design_system, kooltip, driver.common) share the app's resources
pkgs+=(com.melvania.design_system com.torvelix.kooltip com.melvania.driver.common)
extra=$(IFS=:; echo "${pkgs[*]}")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$RDIR" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
