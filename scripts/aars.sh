#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars (classes into target/classes, res/ for aapt), then aapt builds the R classes and
# target/resources.apk from src/main/res and the AARs' resources, and Robolectric's
# test_config.properties is written.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
U=$T/aar-unpacked
rm -rf "$U" "$T/generated-sources/r"
mkdir -p "$U" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=(cn.lfandroidhhj.gmctsalloy app.core.ui.main app.main.feature.guide com.app.module.wifi
  com.module.feature.wifi app.core.module.wifi lib.app.core.magic ads.feed app.landing.ui
  com.vellafen.module.wifi.ui.wifiList com.mc.cpyr.molule_change_background)
for aar in "$T"/aars/*.aar; do
  d=$U/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.apk" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=cn.lfandroidhhj.gmctsalloy
PROPS
# ARouter 1.5.2 (compiler and API) names the support library's classes. As the Android build's
# jetifier does, name AndroidX's instead: the compiler then accepts @Route on AndroidX fragments and
# the router hands their pages on. Each name is a class-file constant (length-prefixed).
jetify() {
  perl -0777 -pi -e 'for $p (["android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"],
      ["android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"],
      ["android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"]) {
    ($o, $n) = @$p; $a = "\x00" . chr(length $o) . $o; $b = "\x00" . chr(length $n) . $n; s/\Q$a\E/$b/g }' "$@"
}
jetify "$T/classes/com/alibaba/android/arouter/launcher/_ARouter.class"
ap=$T/processors
if [ -f "$ap/arouter-compiler.jar" ]; then
  rm -rf "$ap/x" && mkdir -p "$ap/x"
  (cd "$ap/x" && unzip -q ../arouter-compiler.jar 'com/alibaba/android/arouter/compiler/*' \
    && files=$(grep -rl 'android.support.v4.app.Fragment' . || true) \
    && if [ -n "$files" ]; then jetify $files && jar uf ../arouter-compiler.jar $files; fi)
fi
