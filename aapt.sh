# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# res/ and this app's res/ are linked by one aapt call, which writes every R class and the
# resources file that Robolectric reads through test_config.properties.
set -e
cd target
res= packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" classes
  (cd "$dir" && jar xf "../${aar#aar/}")
  [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
