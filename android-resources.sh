#!/usr/bin/env bash
# Build step that pom.xml runs before compiling: unpacks the AARs that copy-dependencies left in
# target/aar, puts their classes into target/classes, and has Debian's aapt make R for the app and
# the libraries (one call, so their ids agree) and the resource apk that Robolectric loads.
set -euo pipefail
t=target
res=(-S src/main/res)
pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ]; then
    # Debian's aapt takes an id only as <item type="id" .../>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p $t/gen $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/gen -F $t/resources.ap_
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.jalsanor.generalcalculator
END
