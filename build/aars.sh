#!/usr/bin/env bash
# Unpacks the Android libraries (aar) that Maven copied to target/aars: jetifies the two built against
# the old support library, puts their classes where javac and surefire see them, then runs Debian's
# aapt over the app's and the libraries' resources, giving the R classes and the resource apk that
# Robolectric reads through com/android/tools/test_config.properties.
# Arguments: the jetifier's classpath and the build folder (given by the exec plugin).
set -euo pipefail
t=$2
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=()
for f in $t/aars/*.aar; do
    n=$(basename "$f" .aar)
    case "$n" in grantor-*|refresh-*)
        java -cp "$1" build/Jetify.java "$f" "$t/aar/$n.aar"; f=$t/aar/$n.aar;;
    esac
    d=$t/aar/$n
    mkdir -p $d && unzip -qo "$f" -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
    if [ -d $d/res ]; then
        # Debian's aapt (v1) rejects <id name="x"/>
        { grep -rlE '<id name=' $d/res || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
        res+=(-S $d/res)
    fi
    if [ -s $d/R.txt ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
    fi
done
for f in $t/test-aars/*.aar; do
    unzip -p "$f" classes.jar > $t/aar/test.jar && unzip -qo $t/aar/test.jar -d $t/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $fw \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
# aapt (v1) refuses non-ASCII asset names: the assets are added to the apk as they are
[ -d src/main/assets ] && jar uf $t/resources.ap_ -C src/main assets
top=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.ixbero.ixbero
PROPS
