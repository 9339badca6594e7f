#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): puts each AAR's classes.jar on the class path
# (unpacked into target/classes), compiles the app's and the AARs' res/ with Debian's aapt2, links
# them against Debian's framework-res.apk into target/android/resources.apk with the R classes of
# the app and of every library package that has resources, and writes the file that tells
# Robolectric where the apk, the manifest and the assets are.
set -euo pipefail
cd "$(dirname "$0")"
root=$(pwd)
out=target/android
rm -rf "$out" && mkdir -p "$out/flat" "$out/aar" target/classes/com/android/tools target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
pkgs=()
overlays=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    overlays+=(-R "$out/flat/$name.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml -o "$out/resources.apk" \
  --java target/generated-sources/r --extra-packages "$extra" --auto-add-overlay \
  -A src/main/assets "${overlays[@]}" -R "$out/flat/app.zip"
cat > target/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$out/resources.apk
android_merged_assets=$root/src/main/assets
android_custom_package=korea.station.tv
EOF
