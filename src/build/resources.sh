#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, their classes into
# target/classes (test-only ones into target/test-classes), and runs Debian's aapt once to make
# R for the app and for every library, plus the resource package that Robolectric reads.
# Arguments: the runtime AARs and the test AARs, each a ':'-separated list.
set -euo pipefail
top=$PWD out=$PWD/target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=() pkgs=()
unpack() {
  local dir=$out/aar/$(basename "$1" .aar)
  unzip -qqo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$2"
  done
  echo "$dir"
}
IFS=: read -ra main <<< "$1"
IFS=: read -ra tests <<< "$2"
for aar in "${main[@]}"; do
  dir=$(unpack "$aar" "$out/classes")
  if [ -d "$dir/res" ]; then
    # aapt2's short form of an id; Debian's aapt reads only the item form.
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "${tests[@]}"; do
  [[ ":$1:" == *":$aar:"* ]] || unpack "$aar" "$out/test-classes" > /dev/null
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/app.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.pellenia.pianoelencodebia
PROPS
