#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here, run by the pom in generate-sources:
# unpacks the AARs that maven-dependency-plugin copied (their classes onto the class paths, their res/ for aapt),
# runs Debian's aapt over the app's and the libraries' resources, and writes R, each library's R,
# BuildConfig and the test_config.properties that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
pkg=com.syvodor.cabo
gen="$t/generated-sources/android"
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = folder of .aar files, $2 = classes folder
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local d="$t/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    done
  done
}
mkdir -p "$t/classes" "$t/test-classes" "$gen" "$t/tmp"
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-classes"

# Library res, rewritten where Debian's aapt v1 can't read it as shipped
resargs=(-S "$base/src/main/res")
libpkgs=()
for f in "$t"/aars/main/*.aar; do
  n=$(basename "$f" .aar); d="$t/aar/$n"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && libpkgs+=("$p")
  [ -d "$d/res" ] || continue
  r="$t/aar-res/$n"
  if [ ! -d "$r" ]; then
    mkdir -p "$r" && cp -r "$d/res/." "$r/"
    rm -rf "$r"/*-v3[1-9]  # API 31+ overlays name framework resources that Debian's framework-res (API 29) lacks
    find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
      -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' \
      -e '/<attr name="android:lStar"\s*\/>/d'
    find "$r" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's/="@id\//="@+id\//g' -e 's/\s+android:lStar="[^"]*"//g'
  fi
  resargs+=(-S "$r")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${resargs[@]}" "${assets[@]}" -J "$gen" -F "$t/resources.ap_"

# the app's R with nested classes open to extension; each library's R takes its fields from the app's
rj="$gen/${pkg//.//}/R.java"
# android:lStar (API 31) is unknown to Debian's framework-res (API 29), so aapt left it out of androidx.core's
# ColorStateListItem: put it back into the styleable with its framework id, as a newer aapt would.
python3 - "$rj" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read()
name, attr, field = 'ColorStateListItem', 0x01010647, 'ColorStateListItem_android_lStar'
m = re.search(r'public static final int\[\] ' + name + r' = \{([^}]*)\};', s)
if m and field not in s:
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
    at = sorted(ids + [attr]).index(attr)
    new = sorted(ids + [attr])
    s = s[:m.start(1)] + '\n            ' + ', '.join('0x%08x' % i for i in new) + '\n        ' + s[m.end(1):]
    def shift(mm):
        i = int(mm.group(2))
        return mm.group(1) + str(i + 1 if i >= at else i) + ';'
    s = re.sub(r'(public static final int ' + name + r'_\w+ = )(\d+);', shift, s)
    s = s.replace('public static final int[] ' + name + ' = {', 'public static final int ' + field + ' = ' + str(at) + ';\n        public static final int[] ' + name + ' = {', 1)
    open(p, 'w').write(s)
PY
sed -i 's/public static final class /public static class /' "$rj"
classes=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$rj")
for p in $(printf '%s\n' "${libpkgs[@]}" databinding androidx.databinding.library androidx.databinding.library.baseAdapters | sed 's/^databinding$//' | sort -u); do
  [ "$p" = "$pkg" ] && continue
  f="$gen/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends $pkg.R.$c {}"; done
    echo "}"; } > "$f"
done

# BuildConfig
mkdir -p "$gen/${pkg//.//}"
cat > "$gen/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$pkg";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${APP_VERSION_CODE:-1};
  public static final String VERSION_NAME = "${APP_VERSION_NAME:-1.0}";
  /** the backend's address: the stand-in under stubs/ on this machine unless -Dbackend.url says otherwise */
  public static final String BACKEND_URL = "${BACKEND_URL:-http://127.0.0.1:8089/}";
  public static final String CABO_BASE_URL = BACKEND_URL + "api/";
}
JAVA

# what Robolectric reads in its binary resources mode
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
