#!/usr/bin/env bash
# Resource build for Maven's generate-sources: unpacks every AAR that Maven copied to
# target/aar-files, puts its classes into target/classes, then Debian's aapt2 compiles the res/ of
# every AAR and of src/main, links them with the manifest and the assets into the resource apk, writes R
# for the app and for each library package that has resources, and tells Robolectric where the
# apk is. Usage: link-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
work=$target/resources
rm -rf "$work" "$target/aars" "$target/generated-sources/r"
mkdir -p "$work" "$target/generated-sources/r" "$target/classes"
for file in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$file" .aar)
  mkdir -p "$aar"
  (cd "$aar" && jar xf "$file")
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
  done
done
overlays=() packages=()
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ]; then
    aapt2 compile --dir "$aar/res" -o "$work/$name.zip"
    overlays+=(-R "$work/$name.zip")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  # These two R classes are sources of the app itself.
  case "$package" in androidx.cardview|com.google.android.play.corecommon) continue ;; esac
  if [ -s "$aar/R.txt" ]; then packages+=("$package"); fi
done
aapt2 compile --dir src/main/res -o "$work/app.zip"
aapt2 link -o "$work/app.apk" -I "$framework" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" -R "$work/app.zip" -A src/main/assets --auto-add-overlay \
  --java "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.sytevik.batteryrepair\n' \
  "$work/app.apk" "$PWD/src/main/AndroidManifest.xml" > "$config/test_config.properties"
