#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and each unpacked AAR's res/: R.java for the app and for
# every package whose R the code or an AAR uses, and the resource apk that Robolectric reads.
set -euo pipefail
base=$1 target=$2 framework=$3
out="$target/generated-sources/r"
rm -rf "$out"; mkdir -p "$out" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
packages=(com.fendatix.common com.fendatix.debug com.lcw.library.imagepicker com.alrano.photopicker)
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Merged assets: the app's own and the assets/ of its jars (unpacked by the pom).
merged="$target/merged-assets"
rm -rf "$merged"; mkdir -p "$merged"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$merged/"
[ -d "$target/jar-assets/assets" ] && cp -r "$target/jar-assets/assets/." "$merged/"
assets=(-A "$merged")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$out" -F "$target/resources.ap_" --extra-packages "$extra"
# com.shockwave.pdfium.R is a first-commit file: no R is generated over it.
rm -f "$out/com/shockwave/pdfium/R.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$merged
android_custom_package=com.fendatix.changan
PROPS
