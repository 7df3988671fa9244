#!/usr/bin/env bash
# Starts the app under Robolectric with commands on standard input (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt </dev/null >/dev/null
cd app
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED ${START_JAVA_OPTS:-} -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  com.renrazo.campai.start.StartApp
