#!/usr/bin/env bash
# Build step: links the source files listed in sources.txt and sources.d/*.txt into target/src, then runs aapt on the app's
# resources and the unpacked AARs' resources, giving the R classes and target/app-resources.apk.
# Usage: prepare.sh ROOT AAR_DIR TARGET
set -euo pipefail
root=$(cd "$1" && pwd) aars=$2 target=$3
here=$(cd "$(dirname "$0")" && pwd)

rm -rf "$target/src" && mkdir -p "$target/src"
inc=() exc=()
while read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -z "$line" ] && continue
  case $line in -*) exc+=("${line#-}") ;; *) inc+=("$line") ;; esac
done < <(cat "$here/sources.txt" "$here"/sources.d/*.txt 2>/dev/null)
( cd "$root"
  for p in "${inc[@]}"; do find "$p" \( -name '*.kt' -o -name '*.java' \) -type f; done | sort -u |
  while read -r f; do
    skip=
    for e in "${exc[@]}"; do case $f in "$e"|"$e"/*) skip=1 ;; esac; done
    [ -n "$skip" ] && continue
    rel=${f#src/main/java/}; rel=${rel#stubs/}
    mkdir -p "$target/src/$(dirname "$rel")"
    ln -sf "$root/$f" "$target/src/$rel"
  done )

res=(-S "$root/src/main/res") pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
# aapt reads a copy of the manifest whose GIT_COMMIT_MESSAGE is the built commit's short id and subject (the tracked
# value where git or the repository is missing)
cp "$root/src/main/AndroidManifest.xml" "$target/AndroidManifest.xml"
if commit=$(git -C "$root" log -1 --format='%h %s' 2>/dev/null); then
  commit=$(printf '%s' "$commit" | sed 's/\\/\\\\/g; s/&/\&amp;/g; s/</\&lt;/g; s/"/\&quot;/g; s/[\\|&]/\\&/g')
  sed -i "/android:name=\"GIT_COMMIT_MESSAGE\"/,/android:value=/s|android:value=\"[^\"]*\"|android:value=\"$commit\"|" "$target/AndroidManifest.xml"
fi
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M "$target/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/app-resources.apk"
