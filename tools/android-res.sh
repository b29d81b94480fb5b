#!/usr/bin/env bash
# android-res.sh BASEDIR TARGET FRAMEWORK_APK [OWN_R_PKGS a.b:c.d] [JETIFIER_CP]; reads TARGET/aar-files.txt
set -euo pipefail
B=$1 T=$2 FW=$3 OWN=${4:-} JCP=${5:-}; A=$T/aar G=$T/generated-sources/r C=$T/classes; mkdir -p "$C"
if ! cmp -s "$T/aar-files.txt" "$A/.list" 2>/dev/null; then   # unzip AARs, patch res for aapt v1 + API 29
  rm -rf "$A"; mkdir -p "$A"; n=0
  for f in $(tr ':' ' ' <"$T/aar-files.txt"); do n=$((n+1)); d=$A/$(printf %03d $n); mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
  find "$A" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' | { grep -E -- '-v(3[1-9]|[4-9][0-9])$' || true; } | xargs -r rm -rf
  find "$A" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<attr\s+format="[^"]*"\s+(name="android:)#<attr $1#g; s#(<attr\s+name="android:[^"]+")\s+format="[^"]*"#$1#g;
    s#<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;'
  find "$A" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
  find "$A" -path '*/res/*' -name '*.xml' -print0 | { xargs -0 -r grep -lZ 'android:lStar' || true; } | xargs -0 -r perl -0pi -e '
    s#<attr name="android:lStar"\s*/>##g; s#android:lStar=#app:lStar=#g;
    s#(<selector\b)(?![^>]*xmlns:app)#$1 xmlns:app="http://schemas.android.com/apk/res-auto"#;'
  find "$A" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -e 'my %m; for (@ARGV) { local $/; open my $h,"<",$_; my $t=<$h>;
    $m{$1}=$2 while $t =~ m#<macro\s+name="([^"]+)"\s*>(.*?)</macro>#gs } exit 0 unless %m;
    for my $f (@ARGV) { local $/; open my $h,"<",$f; my $t=<$h>; close $h; my $o=$t; $t =~ s#<macro\s+name="[^"]+"\s*>.*?</macro>##gs;
      for (1..5) { $t =~ s#\@macro/([\w.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge } if ($t ne $o) { open my $w,">",$f; print $w $t } }'
  # jars built against the support library are rewritten to AndroidX names
  jet=(); for j in "$A"/*/classes.jar; do
    if unzip -p "$j" 2>/dev/null | grep -a 'android/support/v' >/dev/null; then jet+=("$j" "$j.jetified"); fi
  done
  if [ ${#jet[@]} -gt 0 ]; then
    java -cp "$JCP" "$B/tools/Jetify.java" "${jet[@]}"
    for ((i = 0; i < ${#jet[@]}; i += 2)); do mv "${jet[i+1]}" "${jet[i]}"; done
  fi
  cp "$T/aar-files.txt" "$A/.list"
fi
res=(); pk=()
for m in "$A"/*/AndroidManifest.xml; do r=${m%/*}
  for j in "$r/classes.jar" "$r"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$C" || [ $? -le 1 ]; fi
  done
  if [ -n "$(ls -A "$r/res" 2>/dev/null)" ]; then res+=(-S "$r/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"); fi
done
extra=$(printf '%s\n' "${pk[@]}" ${OWN//:/ } | sed '/^$/d' | sort -u | paste -sd: -)
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
rm -rf "$G"; mkdir -p "$G"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" \
  "${res[@]}" "${assets[@]}" -I "$FW" -J "$G" --extra-packages "$extra" -F "$T/resources.ap_"
# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar (removed above): alias it
find "$G" -name R.java -print0 | xargs -0 perl -pi -e 's#^(\s*public static final int ColorStateListItem_)lStar(\s*=\s*\d+;)#$1lStar$2\n$1android_lStar$2#'
# hand-written top-level P.R$X = nested class X of generated P.R ("duplicate class"): drop the nested one
for h in $(cd "$B/src/main/java" && find . -name 'R$*.java' | sed 's|^\./||'); do
  r="$G/$(dirname "$h")/R.java"; x=$(basename "$h" .java); x=${x#R\$}
  if [ -f "$r" ]; then perl -0pi -e "s/^    public static final class \Q$x\E \\{.*?^    \\}\n//ms" "$r"; echo "aapt: R.$x dropped, $h stands in"; fi
done
echo "aapt: $(find "$G" -name R.java | wc -l) R.java: $extra"
