#!/usr/bin/env bash
# Puts each AAR's classes on the class path (unpacked into the output classes), links the app's and
# the AARs' resources with aapt, writes R (and R2 for ButterKnife) for every package that reads them,
# and the resource package that Robolectric loads.
set -euo pipefail
t=${1:-target}; cd "$(dirname "$0")/.."
mkdir -p $t/classes $t/aar-x $t/generated-sources/r $t/test-classes/com/android/tools
S=(); P=()
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar-x/$n
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes -x 'META-INF/*'; done
  case $n in support-*) continue ;; esac
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# the project's own packages whose R the code imports
R=(com.elledor.webtv.commonlib com.elledor.module_home com.elledor.webtv.module_user com.elledor.webtv.module_circle
   com.elledor.webtv.module_broke com.elledor.webtv.module_live com.elledor.webtv.module_microvideo
   com.elledor.cloud.webtv.module_news com.elledor.cloud.webtv.module_integral com.elledor.shop com.elledor.school)
pk=$(IFS=:; echo "${P[*]}:${R[*]}" | tr ' ' ':')
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ --extra-packages "$pk"
# ButterKnife's annotations read R2: the same final ids under another class name
for p in "${R[@]}"; do
  f=$t/generated-sources/r/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$f/R.java" > "$f/R2.java"
done
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd $t && pwd)/resources.ap_
P
