#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to target/aar
# (classes into target/classes, or target/test-classes for test-only ones), then makes R for com.velsafen
# and every library package with resources, and the resource apk that Robolectric loads, with aapt.
set -euo pipefail
t=target
rm -rf "$t/aar/res" "$t/generated-sources/r"
mkdir -p "$t/aar/res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
unpack() { # the AARs' folder, the classes' folder
  for aar in "$1"/*.aar; do
    unzip -qo "$aar" classes.jar -d "$t/aar/tmp"
    unzip -qo "$t/aar/tmp/classes.jar" -d "$2"
  done
}
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"
res=(-S src/main/res) packages=()
for aar in "$t"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
    unzip -qo "$aar" 'res/*' -d "$t/aar/res/$name"
    # aapt v1 rejects <id name="x"/>.
    find "$t/aar/res/$name/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' {} +
    res+=(-S "$t/aar/res/$name/res")
  fi
  if [ -n "$(unzip -p "$aar" R.txt 2>/dev/null)" ]; then
    packages+=("$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.apk"
echo "android_resource_apk=$PWD/$t/resources.apk" > "$t/test-classes/com/android/tools/test_config.properties"
