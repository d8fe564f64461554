#!/bin/sh
# Resource step of the Maven build (called by maven-antrun-plugin in generate-sources).
# Generates R.java for the app package and for every library AAR that has resources
# (--extra-packages), plus the binary resources apk that Robolectric loads.
# usage: android-res.sh <module-dir> <build-dir>
set -eu
MOD=$1
OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/r
mkdir -p "$GEN"
# unzip every AAR copied by maven-dependency-plugin into a folder of its own
for kind in aar aar-test; do
  for f in "$OUT/$kind-files"/*.aar; do
    [ -f "$f" ] || continue
    d="$OUT/$kind/$(basename "$f" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  done
done
set -- -S "$MOD/src/main/res"        # app resources first: first -S wins in aapt v1
[ -d "$MOD/src/main/assets" ] && set -- "$@" -A "$MOD/src/main/assets"
PKGS=""
for d in "$OUT"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
  if [ -s "$d/R.txt" ]; then          # library declares resources -> its classes use <pkg>.R
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$PKGS:" in *":$p:"*) ;; *) PKGS="${PKGS:+$PKGS:}$p" ;; esac
  fi
done
aapt package -f -m --auto-add-overlay -0 mp3 \
  -M "$MOD/src/main/AndroidManifest.xml" -I "$FW" "$@" \
  ${PKGS:+--extra-packages "$PKGS"} \
  -J "$GEN" -F "$OUT/resources.ap_"
