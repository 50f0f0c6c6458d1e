#!/usr/bin/env bash
# Compiles every source file (src/main/java, stubs, generated R) with javac and prints the errors in the files under the
# given path prefixes, then the count of all errors. A tool for the parts' work; the build itself is `mvn test`.
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
out=$(mktemp -d)
flock target/.aapt.lock bash -c "bash build/android.sh >$out/aapt 2>&1 || { echo 'aapt failed:'; cat $out/aapt; }; cp -r target/generated-sources/r $out/r"
find src/main/java stubs "$out/r" -name '*.java' ! -name '*.[0-9]*.java' ! -name '*BINewsArticleRealmProxy.java' ! -name '*ModuleMediator.java' 2>/dev/null > "$out/files"
javac -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 -d "$out/classes" -cp "target/classes:$(cat target/cp.txt)" @"$out/files" > "$out/log" 2>&1
echo "total errors: $(grep -c ': error:' "$out/log")"
if [ $# -gt 0 ]; then
  pat=$(printf '%s\n' "$@" | sed 's/[.]/\\./g' | paste -sd'|' -)
  awk -v pat="^($pat)" '/: error:|: warning:/ {show = ($0 ~ pat)} /^[0-9]+ errors?$/ {show=0} show' "$out/log"
fi
rm -rf "$out"
