#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): links resources with Debian's
# aapt and lays out the AAR classes. Argument: the Maven build directory (target/).
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "stage.sh: $framework is missing (apt-get install android-framework-res)" >&2; exit 1; }

res_args=(-S "$base/src/main/res")
# The app's assets (fonts) go into the linked package too.
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
packages=(com.sdk)
mkdir -p "$target/classes"
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done
for aar in "$target"/aar/*/; do
  # Each AAR's classes (and any jars it bundles) go on the class path through target/classes.
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

mkdir -p "$target/test-classes"
for f in "$target"/aar-test-files/*.aar; do
  [ -f "$f" ] && unzip -p "$f" classes.jar > "$target/test-aar.jar" && unzip -qo "$target/test-aar.jar" -d "$target/test-classes"
done
rm -f "$target/test-aar.jar"

rdir="$target/generated-sources/aapt"
rm -rf "$rdir" && mkdir -p "$rdir"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$rdir" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# Robolectric reads the linked package (binary resource mode) through this file.
conf="$target/robolectric-config/com/android/tools"
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.xxsy.btgame
android_merged_assets=$base/src/main/assets
PROPS
