#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (their classes go to target/classes), then compiles
# src/main/res with their resources: R classes for each package, and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/../.."
res="-S src/main/res"
# R classes for each package the code imports R from, beside the manifest's own
pkgs=":com.syvetor.answer:com.syvetor.basis:com.syvetor.syhsdk:com.telmeno.core:com.telmeno.core.baiducore:com.telmeno.core.kuaishoucore:com.telmeno.core.sigmobcore"
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
for a in target/aar/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$a")") && (cd target/classes && jar xf "../../$d/classes.jar"); }
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${pkgs:+--extra-packages ${pkgs#:}} -J target/generated-sources/r -F target/resources.ap_
printf 'android_resource_apk=%s/target/resources.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_custom_package=com.syvetor.main\n' "$PWD" "$PWD" > target/test-classes/com/android/tools/test_config.properties
